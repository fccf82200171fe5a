/*
 * Continuation frame for a suspended PreferenceGate.check call: resuming stores the result, marks
 * the frame and re-enters check with this frame.
 */
package unnamed;

public final class PreferenceGateContinuation extends w11 {
    public int state;
    public final PreferenceGate gate;
    public PreferenceGate sourceGate;
    public Object result;

    public PreferenceGateContinuation(PreferenceGate gate, w11 continuation) {
        super(continuation);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks the frame as resumed, so check can tell a resumption from a first
        // call.
        this.state |= Integer.MIN_VALUE;
        return this.gate.check(null, this);
    }
}
