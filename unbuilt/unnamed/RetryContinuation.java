/*
 * Holds qb4.b's values across suspension. invokeSuspend stores the result, sets state's sign bit
 * while keeping its low bits, and re-enters qb4.b with this.
 */
package unnamed;

public final class RetryContinuation extends w11 {
    public RetryContinuation(v11 continuation) {
        super(continuation);
    }

    public qd0 request;
    public f41 options;
    public td0 config;
    public long startTime;
    public long timeout;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return qb4.b(null, null, null, null, 0L, this);
    }
}
