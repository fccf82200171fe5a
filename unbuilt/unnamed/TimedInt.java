/*
 * Holds an int stamped with a time. copyFrom copies only the value from another TimedInt, and
 * withTime returns a new record that keeps the value under another time.
 */
package unnamed;

public final class TimedInt extends VersionedRecord {
   public int value;

   public TimedInt(long time, int value) {
      super(time);
      this.value = value;
   }

   @Override
   public final void copyFrom(VersionedRecord record) {
      TimedInt other = (TimedInt)record;
      this.value = other.value;
   }

   @Override
   public final VersionedRecord withTime(long time) {
      return new TimedInt(time, this.value);
   }
}
