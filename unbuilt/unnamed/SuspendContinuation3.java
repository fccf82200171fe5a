/*
 * Holds continuation state for a suspending call. invokeSuspend stores the resumed value, sets the
 * sign bit of stateBits, and re-enters ComposeUtils.awaitResult with this continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
   public Object lastInput;
   public ValueFlow flow;
   public int stateBits;

   public SuspendContinuation3(Continuation2 predecessor) {
      super(predecessor);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.lastInput = value;
      this.stateBits |= -0x80000000;
      return ComposeUtils.awaitResult(null, this);
   }
}
