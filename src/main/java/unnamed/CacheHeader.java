/*
 * Persists a fixed 24-byte header of two ints and two longs to a file and reads it back as an
 * immutable value with field-by-field equality. writeTo and readFrom must agree on field order:
 * version code, build number, creation time, then last access time, each in DataOutput big-endian
 * form.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
   public final int versionCode;
   public final int buildNumber;
   public final long createdAtMillis;
   public final long lastAccessMillis;

   public CacheHeader(long createdAtMillis, int versionCode, int buildNumber, long lastAccessMillis) {
      this.versionCode = versionCode;
      this.buildNumber = buildNumber;
      this.createdAtMillis = createdAtMillis;
      this.lastAccessMillis = lastAccessMillis;
   }

   /**
    * Reads the fields in the order writeTo emits them. The constructor takes createdAtMillis
    * first, but Java evaluates arguments left to right, so the first readLong still lands in
    * createdAtMillis. A file shorter than 24 bytes makes a read throw, and the finally block
    * closes the stream in either case.
    */
   public static CacheHeader readFrom(File file) throws IOException {
      FileInputStream fileStream = new FileInputStream(file);
      DataInputStream stream = new DataInputStream(fileStream);

      CacheHeader header;
      try {
         int versionCode = stream.readInt();
         int buildNumber = stream.readInt();
         header = new CacheHeader(stream.readLong(), versionCode, buildNumber, stream.readLong());
      } finally {
         stream.close();
      }

      return header;
   }

   public final void writeTo(File file) throws IOException {
      // Any existing file is deleted before the stream opens it, and the write order below must
      // match readFrom.
      file.delete();
      DataOutputStream stream = new DataOutputStream(new FileOutputStream(file));

      try {
         stream.writeInt(this.versionCode);
         stream.writeInt(this.buildNumber);
         stream.writeLong(this.createdAtMillis);
         stream.writeLong(this.lastAccessMillis);
      } finally {
         stream.close();
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null && other instanceof CacheHeader) {
            CacheHeader header = (CacheHeader)other;
            boolean same;
            if (this.buildNumber == header.buildNumber && this.createdAtMillis == header.createdAtMillis && this.versionCode == header.versionCode && this.lastAccessMillis == header.lastAccessMillis) {
               same = true;
            } else {
               same = false;
            }

            if (same) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int buildNumber = this.buildNumber;
      long createdAtMillis = this.createdAtMillis;
      int versionCode = this.versionCode;
      long lastAccessMillis = this.lastAccessMillis;
      // Hashes the same four fields that equals compares, so equal headers hash alike.
      return Objects.hash(new Object[]{buildNumber, createdAtMillis, versionCode, lastAccessMillis});
   }
}
