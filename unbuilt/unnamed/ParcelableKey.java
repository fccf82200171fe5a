/*
 * Parcelable value built from an hy5 key, a name and a version; writeToParcel writes the three as
 * numbered fields, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableKey extends v3
{
   public static final Parcelable.Creator<ParcelableKey> CREATOR;
   public final hy5 key;
   public final String name;
   public final int version;
   
   public ParcelableKey(final hy5 key, final String name, final int version) {
      ev3.p(key);
      this.key = key;
      this.name = name;
      this.version = version;
   }
   
   @Override
   public final boolean equals(final Object o) {
      if (o instanceof ParcelableKey) {
         final ParcelableKey parcelableKey = (ParcelableKey)o;
         return ih5.l(this.key, parcelableKey.key) && ih5.l(this.name, parcelableKey.name) && this.version == parcelableKey.version;
      }
      return false;
   }
   
   /**
    * Version is not hashed, so keys that differ only in version share a hash but still compare
    * unequal.
    */
   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[] { this.key, this.name });
   }
   
   @Override
   public final void writeToParcel(final Parcel parcel, final int flags) {
      // The value returned by j0 is passed back to n0 once fields 1 to 3 are written; the two
      // calls bracket the fields.
      final int header = pp8.j0(parcel, 20293);
      pp8.W(parcel, 1, this.key, flags);
      pp8.X(parcel, 2, this.name);
      // Field 3 has no combined helper: h0 writes its marker, and writeInt must follow at once.
      pp8.h0(parcel, 3, 4);
      parcel.writeInt(this.version);
      pp8.n0(parcel, header);
   }
   
   static {
      CREATOR = new rv7(12);
   }
}
