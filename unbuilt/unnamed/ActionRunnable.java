/*
 * Packs one deferred operation as an integer kind plus a target and an argument, and run()
 * switches on kind to cast both objects and carry out that operation. Kinds 0 to 28 each have
 * their own branch, and any other value takes the default branch. Many branches pass the pair
 * straight to a static helper. The rest do the work inline: chaining a serial executor, handling a
 * purchase acknowledgement, filling a one-shot provider, updating crash-report keys, recording a
 * non-fatal error, setting thread priority, completing a future or applying a player update. All
 * fields are final, so an instance never changes after it is built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBMetricsProcessor;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.inmobi.ads.InMobiBanner;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.ng.models.Ad;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Casts in run() are unchecked, so each kind must be paired with target and argument objects of
 * the types its branch expects, or run() throws ClassCastException.
 */
public final class ActionRunnable implements Runnable
{
    /**
     * Selects the branch in run(); values outside 0 to 28 fall through to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 hands the sparse array to the receiver through the dispatcher's static
                // deliver method.
                LongArrayDispatcher.deliver((LongArrayReceiver)this.target, (LongSparseArray)this.argument);
                return;
            }
            case 1: {
                final SerialExecutor executor = (SerialExecutor)this.target;
                final Runnable runnable = (Runnable)this.argument;
                // Kind 1 calls scheduleNext in a finally block, so the executor's queue still
                // advances when the wrapped task throws; that exception still propagates after
                // scheduleNext returns.
                try {
                    runnable.run();
                }
                finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 2: {
                // Kinds 2 to 7, 9, 18 to 21, 24, 26, 28 and the default pass target and argument
                // unchanged to a static helper method, and that helper decides what happens.
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener)this.target, (com.applovin.impl.sdk.ad.b)this.argument);
                return;
            }
            case 3: {
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)this.target, (AppLovinAd)this.argument);
                return;
            }
            case 4: {
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity)this.target, (Long)this.argument);
                return;
            }
            case 5: {
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity)this.target, (com.applovin.impl.r2)this.argument);
                return;
            }
            case 6: {
                ApsAdViewImpl.f((ApsAdViewImpl)this.target, (String)this.argument);
                return;
            }
            case 7: {
                ApsAdViewWebBridge.a((ApsAdViewWebBridge)this.target, (String)this.argument);
                return;
            }
            case 8: {
                final EventDispatcher dispatcher = (EventDispatcher)this.target;
                // Waits until no other thread holds the token's lock.
                synchronized ((SyncToken)this.argument) {}
                final ListenerBridge listener = (ListenerBridge)dispatcher.listener;
                final int sdkLevel = PlatformUtil.SDK_LEVEL;
                final EventCollector collector = listener.player.eventCollector;
                // After the lock barrier, builds an event time from the period tracker's current
                // reading period and sends event code 1013 with a new ListenerAction(18).
                collector.sendEvent(collector.createEventTime((PeriodId)collector.periodTracker.readingPeriodId), 1013, new ListenerAction(18));
                return;
            }
            case 9: {
                BannerView.o((BannerView)this.target, (Ad)this.argument);
                return;
            }
            case 10: {
                final BillingConnection connection = (BillingConnection)this.target;
                final PurchaseRecord purchase = (PurchaseRecord)this.argument;
                final CallbackRef m = connection.acknowledgeListener;
                // Kind 10 does nothing when no acknowledge listener is registered; otherwise the
                // owning manager logs and then acts only if the purchase's product matches one of
                // its two product ids.
                if (m != null) {
                    final String purchaseToken = purchase.purchaseToken;
                    final PurchaseManager manager = (PurchaseManager)m.owner;
                    Log.d(manager.tag, "onPurchaseAcknowledged");
                    final String productId = purchase.productId;
                    // The primary id is checked first, so a product matching both ids takes this
                    // branch; the token is written under the "purchaseToken" label and committed
                    // before notifyChanged runs.
                    if (SearchHelpers.objectsEqual(productId, manager.primaryProductId)) {
                        final StoredPreferences preferences = manager.preferences;
                        final PreferencesEditor editor = new PreferencesEditor(preferences);
                        editor.put(purchaseToken, "purchaseToken");
                        editor.commit();
                        manager.notifyChanged();
                    }
                    else if (SearchHelpers.objectsEqual(productId, manager.secondaryProductId)) {
                        manager.handleToken(purchaseToken);
                        manager.notifyChanged();
                    }
                }
                return;
            }
            case 11: {
                final HostActivity activity = (HostActivity)this.target;
                final PendingRequest request = (PendingRequest)this.argument;
                // Kind 11 defers the request by adding a lifecycle observer that holds both the
                // request and the activity.
                activity.getLifecycle().addObserver(new LifecycleTask(0, request, activity));
                return;
            }
            case 12: {
                final DeferredProvider provider = (DeferredProvider)this.target;
                final ValueProvider delegate = (ValueProvider)this.argument;
                // Kind 12 accepts only the first delegate: while delegate is still EMPTY_PROVIDER
                // it swaps in the new one and clears the handler under the provider's lock, then
                // calls the handler outside the lock; any later call goes to throwIllegalState.
                if (provider.delegate == DeferredProvider.EMPTY_PROVIDER) {
                    ProviderHandler handler;
                    synchronized (provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = delegate;
                    }
                    handler.handle(delegate);
                }
                else {
                    CoroutineErrors.throwIllegalState("provide() can be called only once.");
                }
                return;
            }
            case 13: {
                final LazyValueSet valueSet = (LazyValueSet)this.target;
                final ValueProvider valueProvider = (ValueProvider)this.argument;
                synchronized (valueSet) {
                    // Kind 13 queues the provider while values is still null, and resolves it with
                    // get() at once once values exists; both paths run under the set's lock, so
                    // the null check and the add happen together.
                    if (valueSet.values == null) {
                        valueSet.pendingProviders.add(valueProvider);
                    }
                    else {
                        valueSet.values.add(valueProvider.get());
                    }
                }
                return;
            }
            case 14: {
                final CrashReportController controller = (CrashReportController)this.target;
                final String value = (String)this.argument;
                // Kind 14 applies the given value through applyFlag with Boolean.FALSE as the
                // first argument.
                controller.applyFlag(Boolean.FALSE, value);
                return;
            }
            case 15: {
                final CrashReporterCore core = (CrashReporterCore)this.target;
                final HashMap map = (HashMap)this.argument;
                final KeyValueStore centralizedKeyValueStoreHelper = (KeyValueStore)core.controller.metadata.customKeys;
                synchronized (centralizedKeyValueStoreHelper) {
                    ((KeyValueMap)((AtomicMarkableReference)centralizedKeyValueStoreHelper.mapReference).getReference()).putAll(map);
                    final AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference)centralizedKeyValueStoreHelper.mapReference;
                    atomicMarkableReference.set((KeyValueMap)atomicMarkableReference.getReference(), true);
                }
                centralizedKeyValueStoreHelper.scheduleWrite();
                return;
            }
            case 16: {
                final CrashReporterCore core = (CrashReporterCore)this.target;
                // Kind 16 records the throwable as a non-fatal event on the current thread, with
                // an empty metadata map.
                final Throwable throwable = (Throwable)this.argument;
                final Map emptyMap = Collections.EMPTY_MAP;
                final CrashReportController controller = core.controller;
                final Thread currentThread = Thread.currentThread();
                controller.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                final CrashHandler crashHandler = controller.crashHandler;
                // Skipped while a crash handler is already handling a crash; a null handler counts
                // as not handling one.
                if (crashHandler == null || !crashHandler.handlingCrash.get()) {
                    // Whole seconds by integer division, e.g. 12,345 ms becomes 12.
                    final long timestampSeconds = currentTimeMillis / 1000L;
                    final String sessionId = controller.getCurrentSessionId();
                    // With no open session the event is dropped after a warning.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    }
                    else {
                        final EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, emptyMap);
                        final ReportPersister persister = controller.reportPersister;
                        final String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so this message appears only when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        // Persisted with type "error" and false as the final flag.
                        persister.persistEvent(throwable, currentThread, "error", metadata, false);
                    }
                }
                return;
            }
            case 17: {
                final PriorityThreadFactory factory = (PriorityThreadFactory)this.target;
                final Runnable runnable = (Runnable)this.argument;
                // Kind 17 sets this thread's priority and, when one is given, its StrictMode
                // policy before running the task; neither setting is restored afterwards.
                android.os.Process.setThreadPriority(factory.priority);
                final StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 18: {
                DTBAdMRAIDBannerController.h((DTBAdMRAIDBannerController)this.target, (Map)this.argument);
                return;
            }
            case 19: {
                DTBAdMRAIDBannerController.u((DTBAdMRAIDBannerController)this.target, (View)this.argument);
                return;
            }
            case 20: {
                DTBAdMRAIDController.b((DTBAdMRAIDController)this.target, (String)this.argument);
                return;
            }
            case 21: {
                DTBMetricsProcessor.a((DTBMetricsProcessor)this.target, (List)this.argument);
                return;
            }
            case 22: {
                final AudioSinkCallback callback = (AudioSinkCallback)this.target;
                final AudioEvent event = (AudioEvent)this.argument;
                final EventDispatcher dispatcher = ((AudioRendererImpl)callback.renderer).eventDispatcher;
                final Handler handler = (Handler)dispatcher.handler;
                // Kind 22 posts the audio event to the renderer's dispatcher as a DispatchTask of
                // type 2; with no handler the event is not delivered.
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, event, 2));
                }
                return;
            }
            case 23: {
                final Callable callable = (Callable)this.target;
                final FutureBase future = (TaskFuture)((FutureHolder)this.argument).future;
                try {
                    // Kind 23 completes the future with the callable's result, or with the
                    // exception if call() throws any Exception; an Error is not caught and
                    // propagates out of run().
                    future.set(callable.call());
                }
                catch (Exception ex) {
                    future.setException(ex);
                }
                return;
            }
            case 24: {
                DtbOmSdkSessionManager.i((DtbOmSdkSessionManager)this.target, (WebView)this.argument);
                return;
            }
            case 25: {
                final PlayerImpl target = (PlayerImpl)this.target;
                final PlaybackUpdate argument = (PlaybackUpdate)this.argument;
                final int marker = PlayerImpl.INIT_MARKER;
                // Kind 25 subtracts this update's acknowledged operations from the pending count,
                // and the main block runs only when the count reaches zero; e.g. 3 pending minus 2
                // acknowledged leaves 1, so only the discontinuity is recorded.
                final int remainingAcks = target.pendingOperationAcks -= argument.operationAcks;
                // A discontinuity from any update stays pending until the count reaches zero, and
                // each later one replaces the stored reason.
                if (argument.positionDiscontinuity) {
                    target.pendingDiscontinuityReason = argument.discontinuityReason;
                    target.hasPendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    final MediaTimeline timeline = ((PlaybackSnapshot)argument.playbackInfo).timeline;
                    // When the current timeline is non-empty and the new one is empty, the masking
                    // window index and position reset to -1 and 0.
                    if (!target.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        target.maskingWindowIndex = -1;
                        target.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List childTimelines = Arrays.asList(((PlaylistTimeline)timeline).childTimelines);
                        // Each child timeline is copied to the source holder at the same index, so
                        // the two counts must match or checkState fails.
                        Checks.checkState(childTimelines.size() == target.sourceHolders.size());
                        for (int i = 0; i < childTimelines.size(); ++i) {
                            ((SourceHolder)target.sourceHolders.get(i)).timeline = (MediaTimeline)childTimelines.get(i);
                        }
                    }
                    boolean hasDiscontinuity = true;
                    final boolean pending = target.hasPendingDiscontinuity;
                    // Stays at Long.MIN_VALUE + 1 whenever no discontinuity is reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (pending) {
                        // A pending discontinuity is dropped when the new info has the same period
                        // and its position equals the old discontinuity position.
                        if (((PlaybackSnapshot)argument.playbackInfo).periodId.equals(target.playbackInfo.periodId) && ((PlaybackSnapshot)argument.playbackInfo).positionUs == target.playbackInfo.discontinuityPositionUs) {
                            hasDiscontinuity = false;
                        }
                        if (hasDiscontinuity) {
                            // For a non-empty timeline and a period that is not an ad, the shared
                            // period object is filled and its window offset added, e.g. positionUs
                            // 2,000,000 plus positionInWindowUs 500,000 gives 2,500,000; otherwise
                            // the raw position is used.
                            if (!timeline.isEmpty() && !((PlaybackSnapshot)argument.playbackInfo).periodId.isAd()) {
                                final PlaybackSnapshot info = (PlaybackSnapshot)argument.playbackInfo;
                                final PeriodId periodId = info.periodId;
                                final long positionUs = info.positionUs;
                                final Object periodUid = periodId.periodUid;
                                final TimelinePeriod period = target.period;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = positionUs + period.positionInWindowUs;
                            }
                            else {
                                discontinuityPositionUs = ((PlaybackSnapshot)argument.playbackInfo).positionUs;
                            }
                        }
                    }
                    else {
                        hasDiscontinuity = false;
                    }
                    // Cleared before updatePlaybackInfo, so the next batch of updates starts with
                    // no pending discontinuity.
                    target.hasPendingDiscontinuity = false;
                    target.updatePlaybackInfo((PlaybackSnapshot)argument.playbackInfo, 1, hasDiscontinuity, target.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                }
                return;
            }
            case 26: {
                FilePreferences.a((File)this.target, (HashMap)this.argument);
                return;
            }
            case 27: {
                ((EventRecordListener)this.target).onEvent((EventRecord)this.argument);
                return;
            }
            case 28: {
                ImageViewUtils.b((ImageView)this.target, (Bitmap)this.argument);
                return;
            }
            default: {
                // Every kind outside 0 to 28 lands here.
                InMobiBanner.a((InMobiBanner)this.target, (BannerEvent)this.argument);
                return;
            }
        }
    }
    
    /**
     * Fixes kind to 16, so run() records the throwable as a non-fatal event.
     */
    public ActionRunnable(final CrashReporterCore target, final Throwable argument) {
        this.kind = 16;
        final Map emptyMap = Collections.EMPTY_MAP;
        this.target = target;
        this.argument = argument;
    }
    
    /**
     * The caller chooses kind and must pass a target and argument of the types that kind's branch
     * casts to.
     */
    public ActionRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
