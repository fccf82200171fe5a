/*
 * Runs later as a Runnable and forwards a captured timestamp and flag to the owner's target
 * through onTimestamp.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
   public final int kind;
   public final CallOwner owner;
   public final boolean flag;
   public final long timestamp;

   public DeferredCallRunnable(CallOwner owner, boolean flag, long timestamp, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.flag = flag;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      long timestamp = this.timestamp;
      boolean flag = this.flag;
      CallOwner owner = this.owner;
      // Every kind value, including unknown ones, makes the same onTimestamp call, so kind does
      // not change what run does.
      switch (kind) {
         case 0:
            owner.target.onTimestamp(timestamp, flag);
            break;
         case 1:
            owner.target.onTimestamp(timestamp, flag);
            break;
         default:
            owner.target.onTimestamp(timestamp, flag);
      }
   }
}
