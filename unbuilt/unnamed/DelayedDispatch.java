/*
 * A TimedTask that, when run after its delay, passes the stored request to the stored target's
 * dispatch method.
 */
package unnamed;

public final class DelayedDispatch extends TimedTask {
    public final DispatchTarget target;
    public final DispatchRequest request;

    public DelayedDispatch(DispatchRequest request, long delay, DispatchTarget target) {
        super(delay);
        this.request = request;
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.dispatch(this.request);
    }

    @Override
    public final String toString() {
        // The target's text is appended directly after the base task's description.
        return new StringBuilder(super.toString()).append(this.target).toString();
    }
}
