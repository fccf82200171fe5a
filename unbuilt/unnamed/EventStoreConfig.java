/*
 * Immutable settings for an event store, with value equality, a field-wise hash and a readable
 * toString. DEFAULT supplies, in constructor order, a load batch size of 200, a critical-section
 * timeout of 10000, a storage cap of 10485760 bytes, a clean-up age of 604800000 and a per-row
 * blob cap of 81920 bytes.
 */
package unnamed;

public final class EventStoreConfig {
   public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 10000, 10485760L, 604800000L, 81920);
   public final long maxStorageSizeInBytes;
   public final int loadBatchSize;
   public final int criticalSectionEnterTimeoutMs;
   public final long eventCleanUpAge;
   public final int maxBlobByteSizePerRow;

   /**
    * Arguments follow the constructor's order, which differs from the field declaration order.
    */
   public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, long maxStorageSizeInBytes, long eventCleanUpAge, int maxBlobByteSizePerRow) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof EventStoreConfig) {
            EventStoreConfig config = (EventStoreConfig)other;
            long storageSize = this.maxStorageSizeInBytes;
            boolean same;
            if (storageSize == config.maxStorageSizeInBytes && this.loadBatchSize == config.loadBatchSize && this.criticalSectionEnterTimeoutMs == config.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == config.eventCleanUpAge && this.maxBlobByteSizePerRow == config.maxBlobByteSizePerRow) {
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
      long storageSize = this.maxStorageSizeInBytes;
      // Each long is folded into an int by XORing its high and low halves. Fields are then mixed
      // in the order storage size, batch size, timeout, clean-up age, blob size, multiplying by
      // 1000003 between steps. equals compares the same five fields, so equal configs hash alike.
      int hash = (int)(storageSize ^ storageSize >>> 32);
      hash = (((1000003 ^ hash) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
      long cleanUpAge = this.eventCleanUpAge;
      return this.maxBlobByteSizePerRow ^ (hash ^ (int)(cleanUpAge ^ cleanUpAge >>> 32)) * 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
      builder.append(this.maxStorageSizeInBytes);
      builder.append(", loadBatchSize=");
      builder.append(this.loadBatchSize);
      builder.append(", criticalSectionEnterTimeoutMs=");
      builder.append(this.criticalSectionEnterTimeoutMs);
      builder.append(", eventCleanUpAge=");
      builder.append(this.eventCleanUpAge);
      builder.append(", maxBlobByteSizePerRow=");
      // The shared helper is passed the last value and the closing brace to finish the string.
      return SharedHelpers.finishToString(this.maxBlobByteSizePerRow, "}", builder);
   }
}
