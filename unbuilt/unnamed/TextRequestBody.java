/*
 * Encodes the text once in the constructor, falling back to TextCharsets.DEFAULT when the media
 * type names no charset. The same byte array then serves as the content, and its length as the
 * content length.
 */
package unnamed;

import java.nio.charset.Charset;

/** Body containing text encoded with the charset of its content type. */
public final class TextRequestBody extends ByteArrayBody {
   public final String text;
   public final ContentKind mediaType;
   public final byte[] encodedBytes;

   public TextRequestBody(String text, ContentKind mediaType) {
      text.getClass();
      mediaType.getClass();
      super();
      this.text = text;
      this.mediaType = mediaType;
      Charset charset = ContentKinds.charsetOf(mediaType);
      if (charset == null) {
         charset = TextCharsets.DEFAULT;
      }
      this.encodedBytes = ComposeUtils.encodeText(text, charset);
   }

   @Override
   public final ContentKind getContentType() {
      return this.mediaType;
   }

   @Override
   public final Long getContentLength() {
      return Long.valueOf((long) this.encodedBytes.length);
   }

   @Override
   public final byte[] toByteArray() {
      // Returns the stored array itself, so every caller shares one instance.
      return this.encodedBytes;
   }

   @Override
   public final String toString() {
      String typeText = this.mediaType.toString();
      // Shows at most the first 30 characters of the text after the media type.
      return "TextContent[" + typeText + "] \"" + StringHelpers.take(30, this.text) + "\"";
   }

}
