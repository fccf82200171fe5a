/*
 * Scheduled executor that wraps every task before handing it to the delegate. It returns a
 * ScheduledTaskFuture that pairs the wrapper with the delegate's own future. One-shot runnables
 * become Callables that yield null and go through TrackedTask, like submitted Callables.
 * Fixed-rate and fixed-delay runnables go through RepeatingTask.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends DelegatingExecutor implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // The delegate schedules the wrapper rather than the original task, so the wrapper is what
        // actually runs.
        TrackedTask callable = new TrackedTask(Executors.callable(runnable, null));
        return new ScheduledTaskFuture(callable, this.delegate.schedule(callable, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        RepeatingTask callable = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(callable, this.delegate.scheduleAtFixedRate(callable, initialDelay, period, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        RepeatingTask callable = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(callable, this.delegate.scheduleWithFixedDelay(callable, initialDelay, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        TrackedTask task = new TrackedTask(callable);
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, timeUnit));
    }

    public ScheduledExecutorWrapper(ScheduledExecutorService delegate) {
        // The delegate is passed to DelegatingExecutor and is also kept in this class for the
        // schedule methods.
        super(delegate);
        this.delegate = delegate;
    }
}
