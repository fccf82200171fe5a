/*
 * Builds an asynchronous load of a versioned resource and returns it as a future. load schedules a
 * LoadTask on the loader's executor and chains an identity step. It may add error recovery with a
 * fallback, then applies a StepFunction transform and attaches a RequestCallback listener that
 * runs on this provider's executor. All other stages run inline on whichever thread completes the
 * stage before them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFutureProvider implements ConfigProvider {
    public final AtomicReference pendingResult = new AtomicReference<>();
    public final Request request;
    public final Loader loader;
    public final Cache cache;
    public final ExecutorService executor;
    public final Scheduler scheduler;

    public ConfigFutureProvider(Request request, Loader loader, Cache cache, ExecutorService executor, Scheduler scheduler) {
        this.request = request;
        this.loader = loader;
        this.cache = cache;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    @Override
    public final ResultFuture load() {
        Request request = this.request;
        int version = request.getVersion();
        boolean enabled = request.isEnabled();
        Loader loader = this.loader;
        LoadTask task = new LoadTask(loader, version);
        FutureWrapper scheduled = FutureWrapper.wrap(FutureOps.schedule(loader.taskExecutor, task));
        Identity identity = Identity.DEFAULT;
        InlineExecutor inline = InlineExecutor.INSTANCE;
        // Both the plain path and the recovering path start from this chained future. The next
        // statement picks between them: an enabled request with version 3 against a minVersion of
        // 1 gets the catch-and-fallback chain, while a disabled request uses the plain chain.
        ChainedFuture chained = FutureOps.chain(scheduled, identity, inline);
        // A version other than the loader's minimum gets a fallback on any failure.
        ResultFuture result = FutureOps.transform(FutureWrapper.wrap(enabled && version != loader.minVersion
                ? FutureOps.chain(FutureOps.catching(FutureWrapper.wrap(chained), Throwable.class, ErrorMatchers.ANY, inline), new FallbackFunction(loader), inline)
                : chained), new StepFunction(this, 10), inline);
        RequestCallback callback = new RequestCallback(this, 12);
        // The listener is attached after the transform, so the callback sees the final transformed
        // result. This same future is what the caller receives.
        result.addListener(new ListenerWrapper(0, result, callback), executor);
        return result;
    }
}
