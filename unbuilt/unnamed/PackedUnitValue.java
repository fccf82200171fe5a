/*
 * Wraps a packed long and formats it by its unit type as unspecified, a plain float, or invalid;
 * equality and hashing use only the raw long.
 */
package unnamed;

/**
 * A float value packed into a long: bits 0-31 hold the float bits,
 * bits 32-39 hold the index of the unit type.
 */
public final class PackedUnitValue
{
   /**
    * Element i holds i shifted left by 32 bits, so index 1 holds 4294967296; a packed index of 3
    * or more falls outside this array.
    */
   public static final pj6[] UNIT_TYPES;
   public static final long UNSPECIFIED;
   public final long packedValue;
   
   public PackedUnitValue(final long packedValue) {
      this.packedValue = packedValue;
   }
   
   public static final boolean valuesEqual(final long first, final long second) {
      return first == second;
   }
   
   /**
    * Example: 0x000000013F800000 masks to 0x100000000 and shifts to index 1, while getFloatValue
    * on the same long gives 1.0.
    */
   public static final long getTypeValue(final long value) {
      return PackedUnitValue.UNIT_TYPES[(int)((value & 0xFF00000000L) >>> 32)].a;
   }
   
   public static final float getFloatValue(final long value) {
      return Float.intBitsToFloat((int)(value & 0xFFFFFFFFL));
   }
   
   public static String formatString(final long value) {
      // Types 1 and 2 both print only the float, so the unit does not show in the text.
      final long typeValue = getTypeValue(value);
      if (pj6.a(typeValue, 0L)) {
         return "Unspecified";
      }
      if (pj6.a(typeValue, 4294967296L)) {
         return getFloatValue(value) + "";
      }
      if (pj6.a(typeValue, 8589934592L)) {
         return getFloatValue(value) + "";
      }
      return "Invalid";
   }
   
   @Override
   public final boolean equals(final Object o) {
      return o instanceof PackedUnitValue && this.packedValue == ((PackedUnitValue)o).packedValue;
   }
   
   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }
   
   @Override
   public final String toString() {
      return formatString(this.packedValue);
   }
   
   static {
      UNIT_TYPES = new pj6[] { new pj6(0L), new pj6(4294967296L), new pj6(8589934592L) };
      UNSPECIFIED = vx6.E(Float.NaN, 0L);
   }
}
