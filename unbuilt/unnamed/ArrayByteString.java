/*
 * Presents a window of a shared byte array as an immutable byte string, with offset and length
 * bounding every read, copy, hash and view. Substring and slice return a new window over the same
 * array instead of copying bytes. Equality compares bytes directly when the other side is literal-
 * or array-backed. For any other kind of string, it hands the comparison to that string or
 * compares slices of both sides.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ArrayByteString extends ByteStringBase {
   public final byte[] bytes;
   public final int offset;
   public final int length;

   public ArrayByteString(byte[] bytes, int offset, int length) {
      super();
      // Validates the span offset through offset+length against the array size before any field is
      // stored.
      ByteStringValue.checkRange(offset, offset + length, bytes.length);
      this.bytes = bytes;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final byte byteAt(int index) {
      // The index is relative to the window, so index 0 reads bytes[offset].
      return this.bytes[this.offset + index];
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final ByteStringValue substring(int start, int end) {
      int count = ByteStringValue.checkRange(start, end, this.length);
      // A zero count returns the shared EMPTY value rather than a zero-length window.
      if (count == 0) {
         return ByteStringValue.EMPTY;
      } else {
         byte[] source = this.bytes;
         int base = this.offset;
         // The new window shares the same array and its offset adds start to this window's offset;
         // for example, offset 10 and start 2 give 12.
         return new ArrayByteString(source, base + start, count);
      }
   }

   @Override
   public final void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int count) {
      // sourceOffset is window-relative, so it is shifted by offset before copying.
      System.arraycopy(this.bytes, this.offset + sourceOffset, target, targetOffset, count);
   }

   @Override
   public final ByteBuffer asReadOnlyByteBuffer() {
      int start = this.offset;
      int count = this.length;
      // The buffer covers only the window and is read-only, so callers cannot write into the
      // shared array through it.
      return ByteBuffer.wrap(this.bytes, start, count).asReadOnlyBuffer();
   }

   @Override
   public final void writeTo(ByteSink sink) throws IOException {
      int start = this.offset;
      int count = this.length;
      sink.write(this.bytes, start, count);
   }

   @Override
   public final String toLatin1String() {
      Charset charset = StandardCharsets.ISO_8859_1;
      int start = this.offset;
      int count = this.length;
      // Each byte decodes to one Latin-1 character, so the string length equals the window length.
      return new String(this.bytes, start, count, charset);
   }

   @Override
   public final boolean equalsContent(ByteStringValue other) {
      // Only literal- or array-backed strings are compared here. Any other kind is asked to
      // compare itself against this one, which lets that type use its own layout.
      return !(other instanceof LiteralByteStringValue) && !(other instanceof ArrayByteString)
         ? other.equalsContent(this)
         : this.equalsRange(other, 0, this.length);
   }

   @Override
   public final boolean equalsRange(ByteStringValue other, int start, int count) {
      // A count larger than the other string's size reports a length error and returns false
      // without touching any bytes.
      if (count > other.size()) {
         int ownLength = this.length;
         Checks.reportLengthTooLarge(18 + String.valueOf(count).length() + String.valueOf(ownLength).length(), count, ownLength);
         return false;
      } else {
         boolean equal;
         // Rejects a range start..start+count that runs past the other string; for example, start
         // 5 and count 4 on a size-8 string fail because 9 exceeds 8.
         if (start + count > other.size()) {
            int otherSize = other.size();
            int startDigits = String.valueOf(start).length();
            int countDigits = String.valueOf(count).length();
            int sizeDigits = String.valueOf(otherSize).length();
            // Capacity is the sum of the digit counts of the three numbers plus the fixed text
            // lengths.
            StringBuilder message = new StringBuilder(startDigits + 24 + countDigits + 2 + sizeDigits);
            InlineHelpers.appendPair(message, "Ran off end of other: ", start, ", ", count);
            ErrorReporter.fail(TextConcat.finish(otherSize, ", ", message));
            equal = false;
         } else if (other instanceof LiteralByteStringValue) {
            LiteralByteStringValue literal = (LiteralByteStringValue) other;
            equal = ByteStringValue.arraysEqual(this.bytes, this.offset, literal.bytes, start, count);
         } else if (other instanceof ArrayByteString) {
            ArrayByteString array = (ArrayByteString) other;
            // Both offsets apply here: this side starts at its own offset, the other at start plus
            // its offset.
            equal = ByteStringValue.arraysEqual(this.bytes, this.offset, array.bytes, start + array.offset, count);
         } else {
            // Any other kind is compared by taking matching slices of both sides and deferring to
            // equals.
            ByteStringValue otherPart = other.slice(start, count + start);
            ByteStringValue ownPart = this.slice(0, count);
            equal = otherPart.equals(ownPart);
         }

         return equal;
      }
   }

   @Override
   public final CodedReader newCodedInput() {
      byte[] source = this.bytes;
      int start = this.offset;
      int count = this.length;
      return CodedReader.newInstance(source, start, count);
   }

   @Override
   public final int partialHash(int hash, int start, int count) {
      // Hashing starts from the given hash value and covers count bytes beginning at offset+start
      // in the backing array.
      return HashHelpers.partialHash(hash, this.bytes, this.offset + start, count);
   }

   @Override
   public final ByteStringValue slice(int start, int end) {
      // Behaves like substring: a zero count gives EMPTY, otherwise a new window over the shared
      // array.
      int count = ByteStringValue.checkRange(start, end, this.length);
      if (count == 0) {
         return ByteStringValue.EMPTY;
      } else {
         byte[] source = this.bytes;
         int base = this.offset;
         return new ArrayByteString(source, base + start, count);
      }
   }
}
