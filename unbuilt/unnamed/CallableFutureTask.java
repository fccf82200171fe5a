/*
 * Adapts either a Callable or a FutureSupplier into a task whose outcome completes a TaskFuture.
 * The kind field is fixed by which constructor ran, 1 for a Callable and 0 for a FutureSupplier,
 * and every override switches on it. compute runs the wrapped object. onSuccess either stores the
 * plain result or, for a supplier, makes the future follow the returned PendingResult. onFailure
 * records the throwable as the future's exception. Any throwable raised inside compute leaves it
 * unchanged through sneakyThrow.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends InterruptibleTaskBase {
    /**
     * 0 means callable holds a FutureSupplier and 1 a Callable; the casts in describe and compute
     * depend on this pairing.
     */
    public final int kind;
    public final TaskFuture future;
    public final Object callable;

    public CallableFutureTask(TaskFuture future, Callable callable) {
        super(1);
        this.kind = 1;
        this.future = future;
        // getClass() forces an immediate NullPointerException for a null callable instead of
        // failing later in compute.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final String describe() {
        Object obj = this.callable;
        switch (this.kind) {
            case 0:
                return ((FutureSupplier) obj).toString();
            default:
                return ((Callable) obj).toString();
        }
    }

    @Override
    public final boolean isDone() {
        FutureState state = this.future;
        switch (this.kind) {
            case 0:
                return state.isDone();
            default:
                return state.isDone();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        FutureState state = this.future;
        switch (this.kind) {
            case 0:
                // A supplier's result is itself a PendingResult, so the future is chained to it
                // rather than completed with it as a value.
                state.setFuture((PendingResult) result);
                break;
            default:
                state.set(result);
                break;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        FutureState state = this.future;
        switch (this.kind) {
            case 0:
                state.setException(th);
                break;
            default:
                state.setException(th);
                break;
        }
    }

    @Override
    public final Object compute() throws TaskException {
        try {
            switch (this.kind) {
                case 0:
                    FutureSupplier supplier = (FutureSupplier) this.callable;
                    PendingResult result = supplier.call();
                    // A supplier must return a future, so a null result goes to
                    // NullChecks.throwNullPointer with a message that includes the supplier's
                    // description.
                    if (result == null) {
                        NullChecks.throwNullPointer(Analytics.formatMessage(
                                "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                                supplier));
                        result = null;
                    }
                    return result;
                default:
                    // For the Callable kind, the returned value, null included, becomes the result
                    // that onSuccess stores.
                    return ((Callable) this.callable).call();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CallableFutureTask(TaskFuture future, FutureSupplier supplier) {
        super(1);
        this.kind = 0;
        this.future = future;
        this.callable = supplier;
    }

    // rethrows checked exceptions from the callable without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
