/*
 * Continuation that saves the value it resumes with, marks its label, and passes itself back to
 * the owner's handle with false.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendOwner owner;
    public boolean resumed;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendOwner suspendOwner, ContinuationBase foundAdListener) {
        super(foundAdListener);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower bits; for example, label 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.handle(false, this);
    }
}
