/*
 * A continuation with context fx1.a that, when resumed, stores the outcome in result and clears
 * caller.
 */
package unnamed;

public final class ContinuationWrapper implements v11 {
    public n83 nextCompletion;
    public v11 caller = null;
    public Object result = null;

    @Override
    public final j31 getContext() {
        return fx1.a;
    }

    @Override
    public final void resumeWith(Object result) {
        this.caller = null;
        this.result = result;
    }
}
