/*
 * Holds the resumable state of a suspending call into SuspendingRunner.execute: the last result, a
 * label and a mutex kept between suspensions.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public Object result;
    public int label;
    public MutexBase mutex;
    public final SuspendingRunner owner;

    public ContinuationState(SuspendingRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label before re-entering execute; for example label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
