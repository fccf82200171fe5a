package unnamed;

import java.nio.ByteBuffer;

public interface ExoLengthSource {
   // Returns the stored content length, or -1 when none is recorded.
   static long getContentLength(ExoLengthSource source) {
      // Works only for ContentMetadataMap sources. Reads a big-endian long, so the value needs at
      // least 8 bytes.
      byte[] bytes = (byte[])((ContentMetadataMap)source).metadata.get("exo_len");
      long length;
      if (bytes != null) {
         length = ByteBuffer.wrap(bytes).getLong();
      } else {
         length = -1L;
      }

      return length;
   }
}
