/*
 * Reports the future as cancelled exactly when the inherited field a is a g1.
 */
package unnamed;

public abstract class AbstractCancellableFuture extends rb2 implements t1 {
    @Override
    public final boolean isCancelled() {
        return this.a instanceof g1;
    }
}
