/*
 * Continuation object for a suspending read that records the resume result and re-enters
 * SourceReads.read with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public ValueSource owner;

    public ResultContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering the read, while the other bits of label
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return SourceReads.read(null, null, this);
    }
}
