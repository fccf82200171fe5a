/*
 * Bundles many unrelated single-method callbacks into one class: the constructor stores a kind
 * code and two captured objects, and whichever interface method is invoked casts target and
 * payload to the types that callback needs. Methods that serve several callbacks switch on kind,
 * with unlisted kinds falling to a default branch. The main paths load stored events and their
 * metadata from SQLite, build video or text track candidates, continue remote config fetches and
 * realtime connections, launch an in-app review and log ad SDK start-up. No state is shared
 * between calls beyond the three final fields and the objects they point to.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.smaato.sdk.ng.InterstitialActionBehaviour;
import com.smaato.sdk.ng.NextGen;
import com.smaato.sdk.ng.api.SDKConfigAPiClient;
import com.smaato.sdk.ng.vpaid.InvalidCTAUrlListener;
import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A caller must pair each kind with target and payload objects of the types the invoked method
 * casts to, since a mismatch only surfaces as a ClassCastException when the callback runs.
 */
public final class TaskDispatcher
  implements AppLovinSdk.SdkInitializationListener, OnCompleteListener, ApsAsyncUtil.ApsReturnRunnable,
  ApsInitializationListener, ComponentFactory, SuccessContinuation, Continuation, IterationFinishedEvent,
  ListenerEvent, TrackInfoFactory, SDKConfigAPiClient.AtomConfigListener, EventSink, CompletionCheck,
  StoreFunction, CriticalSection, InvalidCTAUrlListener, AdEventFunction, com.applovin.impl.w2.a,
  com.applovin.impl.v0.c {
  /**
   * Chooses the branch in methods that switch on it: 5, 7, 8, 12, 18, 20 and 25 have their own
   * cases here, and any other value takes each method's default branch.
   */
  public final int kind;
  /**
   * First captured object, cast per method, for example to EventStore in apply,
   * SelectionParameters in the track create and FetchHandler in then.
   */
  public final Object target;
  public final Object payload;

  public TaskDispatcher(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Each unfinished call prepares the state, resolves the stored offset against the reader and
   * writes it back, then tries to advance the input to offset plus delta; a failed advance marks
   * the state finished, after which calls return true without touching the reader.
   */
  @Override
  public boolean check() {
    SeekState han = (SeekState) this.target;
    SeekPosition gapFill = (SeekPosition) payload;
    boolean finished = han.finished;
    if (!finished) {
      han.prepare();
      // Storing the resolved offset back means the next call starts from it rather than from the
      // value first captured.
      long offset = gapFill.offset = SeekPosition.resolve(han.reader, gapFill.offset);
      return han.finished = !han.advance(han.input, offset + gapFill.delta);
    }
    return finished;
  }

  /**
   * Kind 18 loads a batch of stored events with their metadata from the database passed in; every
   * other kind passes target, the captured MotionEvent and the argument to
   * com.applovin.impl.sdk.ad.b.w.
   */
  @Override
  public Object apply(Object object) {
    switch(this.kind) {
      default:
        return com.applovin.impl.sdk.ad.b.w((com.applovin.impl.sdk.ad.b) this.target, (MotionEvent) this.payload,
                (com.applovin.impl.n5) object);
      case 18: {
        EventStore store = (EventStore) this.target;
        EventContext context = (EventContext) this.payload;
        SQLiteDatabase db = (SQLiteDatabase) object;
        StoreConfig config = store.config;
        // The batch is filled first from the context's own priority, up to loadBatchSize events.
        ArrayList events = store.loadEvents(db, context, config.loadBatchSize);
        // Fill the remaining batch with events of the other priorities.
        for (Priority priority : Priority.values()) {
          if (priority != context.priority) {
            // Example: with loadBatchSize 200 and 150 events already loaded, the next priority is
            // asked for at most 50; once the batch is full the loop stops early.
            int remaining = config.loadBatchSize - events.size();
            if (remaining <= 0) {
              break;
            }
            events.addAll(store.loadEvents(db, context.withPriority(priority), remaining));
          }
        }
        Map<Long, Set<MetadataEntry>> metadata = new HashMap<>();
        // The selection lists every loaded id in order, for example event_id IN (3,7,9), with a
        // comma after every id except the last.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
          selection.append(((StoredEvent) events.get(i)).id);
          if (i < events.size() - 1) {
            selection.append(',');
          }
        }
        selection.append(')');
        // Each row is one name/value pair, grouped into a set per event id so an event can carry
        // several entries.
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null);
        try {
          while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<MetadataEntry> entries = metadata.get(eventId);
            if (entries == null) {
              entries = new HashSet<>();
              metadata.put(eventId, entries);
            }
            entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
          }
        } finally {
          // Closing in finally releases the cursor even when reading a row throws.
          cursor.close();
        }
        // Events are rebuilt in place through the list iterator, so the batch keeps its order;
        // events with no metadata rows stay as loaded.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
          StoredEvent event = (StoredEvent) iterator.next();
          long eventId = event.id;
          if (!metadata.containsKey(eventId)) {
            continue;
          }
          EventBuilder builder = event.event.toBuilder();
          for (MetadataEntry entry : metadata.get(eventId)) {
            builder.addMetadata(entry.name, entry.value);
          }
          EventContext eventContext = event.context;
          EventRecord record = builder.build();
          // The StoredEvent is replaced, keeping its id and context and taking a record rebuilt
          // with the added metadata.
          iterator.set(new StoredEvent(eventId, eventContext, record));
        }
        return events;
      }
    }
  }

  /**
   * Wraps the flags with the collector's event times into a PlaybackEvents object and delivers it,
   * with the captured player handle, to the listener passed in, which must be a MetricsListener.
   */
  @Override
  public void accept(Object object, FlagSet flags) {
    AnalyticsCollector collector = (AnalyticsCollector) (this.target);
    PlayerHandle token = (PlayerHandle) (this.payload);
    PlaybackListener serializer = (PlaybackListener) object;
    PlaybackEvents encoder = new PlaybackEvents(flags, collector.eventTimes);
    ((MetricsListener) serializer).onEvents(token, encoder);
  }

  /**
   * Builds one candidate per track of the group at the given renderer index: kind 12 makes video
   * candidates tagged with whether they fit a viewport-derived pixel limit, every other kind makes
   * text candidates for the captured language. formatSupport is indexed by track, so it needs at
   * least group.length entries.
   */
  @Override
  public ItemList create(int index, TrackGroupInfo group, int[] formatSupport) {
    SelectionParameters parameters = (SelectionParameters) this.target;
    switch (this.kind) {
      case 12: {
        // The payload array is indexed by renderer index, unlike formatSupport.
        int adaptiveSupport = ((int[]) this.payload)[index];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        // Smallest pixel count of a track that still covers the viewport.
        int maxPixels;
        // When either viewport dimension is unbounded, no limit applies and maxPixels stays at
        // Integer.MAX_VALUE.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
          maxPixels = Integer.MAX_VALUE;
          for (int track = 0; track < group.length; track++) {
            MediaFormat format = group.formats[track];
            int width = format.width;
            int height = format.height;
            // Tracks with zero or unknown dimensions do not affect the limit.
            if (width > 0 && height > 0) {
              int targetWidth;
              int targetHeight;
              // If the viewport may rotate and the track's orientation differs from the
              // viewport's, the viewport dimensions are swapped so both are compared in the same
              // orientation.
              if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                targetHeight = viewportWidth;
                targetWidth = viewportHeight;
              } else {
                targetWidth = viewportWidth;
                targetHeight = viewportHeight;
              }
              // Cross-multiplying compares aspect ratios without division. Example: a 1920x1080
              // track on a 1280x720 viewport gives 1920*720 = 1382400 and 1080*1280 = 1382400, so
              // the first branch yields point (1280, ceil(1382400/1920) = 720).
              int scaledWidth = width * targetHeight;
              int scaledHeight = height * targetWidth;
              Point point;
              if (scaledWidth >= scaledHeight) {
                point = new Point(targetWidth, MathUtil.ceilDivide(scaledHeight, width));
              } else {
                point = new Point(MathUtil.ceilDivide(scaledWidth, height), targetHeight);
              }
              int frameWidth = format.width;
              int pixels = frameWidth * height;
              // A track qualifies when it reaches 98% of the fitted size in both dimensions, and
              // the smallest qualifying pixel count becomes the limit; in the example 1920 >= 1254
              // and 1080 >= 705, so 2073600 becomes maxPixels unless a smaller qualifying track
              // follows.
              if (frameWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                maxPixels = pixels;
              }
            }
          }
        } else {
          maxPixels = Integer.MAX_VALUE;
        }
        ItemListBuilder builder = ImmutableItemList.builder();
        for (int track = 0; track < group.length; track++) {
          MediaFormat format = group.formats[track];
          int width = format.width;
          int height;
          int pixels;
          // A width or height of -1 gives pixels -1, which counts as within size only when no
          // limit was found.
          if (width != -1 && (height = format.height) != -1) {
            pixels = width * height;
          } else {
            pixels = -1;
          }
          boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
          builder.add(new VideoTrackCandidate(index, group, track, parameters, formatSupport[track], adaptiveSupport,
                  withinMaxSize));
        }
        return builder.build();
      }
      default: {
        // Every track becomes a text candidate carrying the same language string; no track is
        // filtered out here.
        String language = (String) this.payload;
        ItemListBuilder builder = ImmutableItemList.builder();
        for (int track = 0; track < group.length; track++) {
          builder.add(new TextTrackCandidate(index, group, track, parameters, formatSupport[track], language));
        }
        return builder.build();
      }
    }
  }

  /**
   * Response code 0 posts a kind 10 DeferredTask with the manager and purchase to the main
   * handler; any other code logs the debug message and posts an AcknowledgeErrorTask, so both
   * outcomes continue on the main handler.
   */
  public void handleAcknowledge(BillingOutcome result) {
    BillingManager manager = (BillingManager) this.target;
    PurchaseRecord purchase = (PurchaseRecord) this.payload;
    // getClass is called only for its implicit null check: a null result throws
    // NullPointerException here before any field is read.
    result.getClass();
    if (result.responseCode == 0) {
      BillingManager.mainHandler().post(new DeferredTask(10, manager, purchase));
      return;
    }
    manager.log("Handling acknowledges: error during acknowledgment attempt: " + result.debugMessage);
    BillingManager.mainHandler().post(new AcknowledgeErrorTask(manager, result, 2));
  }

  /**
   * Kind 20 deletes the given event ids from the events table; every other kind reads payload as a
   * map from key to count and records that many dropped events per key in the metrics store.
   */
  @Override
  public Object execute() {
    int kind = this.kind;
    Object payload = this.payload;
    EventUploader pellet = (EventUploader) this.target;
    switch(kind) {
      default:
        for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) payload).entrySet()) {
          EventStore metricsStore = (EventStore) pellet.metricsStore;
          metricsStore.recordDroppedEvent(entry.getValue().intValue(), DropReason.INVALID_PAYLOD, entry.getKey());
        }
        return null;
      case 20:
        Iterable iterable = (Iterable) payload;
        EventStore eventStorage = (EventStore) pellet.eventStore;
        eventStorage.getClass();

        // An empty id collection skips the DELETE, so no statement is compiled for it.
        if (iterable.iterator().hasNext()) {
          // toIdList supplies the text that follows the IN keyword.
          String query = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(iterable));
          SQLiteDatabase db = eventStorage.getDatabase();
          SQLiteStatement statement = db.compileStatement(query);
          statement.execute();
        }
        return null;
    }
  }

  /**
   * Forwards each event to both sinks in order, target first; if the first sink throws, the second
   * is not reached.
   */
  @Override
  public void forward(SinkEvent nextElSr) {
    EventSink adsInteractionObserver = (EventSink) this.target;
    EventSink nowPlayingObserver = (EventSink) this.payload;
    adsInteractionObserver.forward(nextElSr);
    nowPlayingObserver.forward(nextElSr);
  }

  @Override
  public void invalidCTAUrl() {
    // Passes the captured view controller and interstitial behaviour to ViewControllerVast.o.
    ViewControllerVast viewController = (ViewControllerVast) this.target;
    InterstitialActionBehaviour interstitialActionBehaviour = (InterstitialActionBehaviour) this.payload;
    ViewControllerVast.o(viewController, interstitialActionBehaviour);
  }

  /**
   * Stores a format change as pending in the listener slot for the load's track type.
   */
  @Override
  public void invoke(Object p1) {
    PlaybackEventTime gapFill = (PlaybackEventTime) this.target;
    MediaLoadInfo gap = (MediaLoadInfo) this.payload;
    MetricsListener jsonEncoder = (MetricsListener) (PlaybackListener) p1;
    MediaPeriodKey parent = gapFill.mediaPeriodId;
    // With no media period id there is no session to attribute the format to, so nothing is
    // recorded.
    if (parent == null) return;

    Object instance = FormatUpdate.INSTANCE;
    MediaFormat format = gap.trackFormat;
    format.getClass();
    SessionManager sessionManager = jsonEncoder.sessionManager;
    MediaTimeline timeline = gapFill.timeline;
    parent.getClass();
    // The session id comes from the event's timeline and period, tying the pending format to one
    // playback session.
    String sessionId = sessionManager.getSessionId(timeline, parent);
    FormatUpdate update = new FormatUpdate(17, format, sessionId);
    // Track types 0 and 2 both fill the video slot, 1 the audio slot and 3 the text slot, each
    // replacing any update already pending there; other types are ignored.
    switch (gap.trackType) {
      case 0:
      case 2:
        jsonEncoder.pendingVideoFormat = update;
        return;
      case 1:
        jsonEncoder.pendingAudioFormat = update;
        return;
      case 3:
        jsonEncoder.pendingTextFormat = update;
        return;
      default:
        return;
    }
  }

  @Override
  public void onAtomValueFetched(Boolean value) {
    // Hands the fetched value, with the captured application and listener, to NextGen.e.
    NextGen.e((Application) this.target, (NextGen.InitialisationListener) this.payload, value);
  }

  /**
   * Runs when the review-info request finishes and does nothing on failure; on success it launches
   * the review dialog unless the result is a no-op, and in both success cases sets reviewCompleted
   * in the app's private preferences.
   */
  @Override
  public void onComplete(Task task) {
    ReviewLauncher launcher = (ReviewLauncher) (this.target);
    Activity activity = (Activity) (this.payload);

    task.getClass();

    if (task.isSuccessful()) {
      ReviewDetails reviewDetails = (ReviewDetails) task.getResult();
      if (((ReviewPayload) reviewDetails).isNoOp) {
        Tasks.forResult(null);
      } else {
        // The intent carries the confirmation pending intent, the decor view's current system UI
        // visibility flags, and a result receiver bound to the launcher's handler and a completion
        // source.
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        ReviewPayload reviewPayload = (ReviewPayload) reviewDetails;
        intent.putExtra("confirmation_intent", reviewPayload.pendingIntent);
        View decorView = activity.getWindow().getDecorView();
        intent.putExtra("window_flags", decorView.getWindowSystemUiVisibility());
        TaskCompletionSource source = new TaskCompletionSource<>();
        Handler handler = (Handler) launcher.handler;
        intent.putExtra("result_receiver", new ReviewResultReceiver(handler, source));
        activity.startActivity(intent);
        source.getTask();
      }

      // The flag is written with apply, which saves asynchronously, and is set before the dialog's
      // outcome is known.
      SharedPreferences prefs = activity.getSharedPreferences("WordExpertPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("reviewCompleted", true);
      editor.apply();
    }
  }

  @Override
  public void onInitializationCompleted(ApsInitializationStatus status) {
    // Passes the captured config and listener with the status to Aps.b.
    Aps.b((ApsInitConfig) this.target, (ApsInitializationListener) this.payload, status);
  }

  /**
   * Logs completion, the available mediated networks, and the consent geography and country code,
   * then invokes the captured callback last, on the thread that delivered this call.
   */
  @Override
  public void onSdkInitialized(AppLovinSdkConfiguration config) {

    AppLovinSdk sdk = (AppLovinSdk) this.target;
    CompletionCallback function0 = (CompletionCallback) this.payload;

    // As elsewhere in this class, getClass only forces a NullPointerException on a null argument.
    config.getClass();

    AdsInitializer.Companion.getClass();
    String TAG = AdsInitializer.TAG;
    Log.d(TAG, "AppLovin initialize finished");

    List<MaxMediatedNetworkInfo> mediatedNetworks = sdk.getAvailableMediatedNetworks();
    mediatedNetworks.getClass();
    String network = CollectionUtils.joinToString((Iterable) mediatedNetworks, null,
            null, null, new SelectorFunction(12), 31);
    Log.d(TAG, "Networks: ".concat(network));

    AppLovinSdkConfiguration.ConsentFlowUserGeography geography = sdk.getConfiguration().getConsentFlowUserGeography();
    String country = sdk.getConfiguration().getCountryCode();

    Log.d(TAG, "User Geo: " + geography + ", Country: " + country);
    function0.invoke();
  }

  @Override
  public Object run() {
    String args = (String) this.target;

    // Returns the result of Aps.c for the captured context and string.
    return Aps.c((Context) this.payload, args);
  }

  /**
   * Kind 5 runs the component's factory inside a trace section named by target; other kinds build
   * a VersionEntry named by target whose value depends on the VersionExtractor's kind.
   */
  @Override
  public Object create(ComponentLookup token) {
    String name = (String) target;
    switch (kind) {
      case 5: {
        ComponentSpec reader = (ComponentSpec) payload;
        try {
          Trace.beginSection(name);
          return reader.factory.create(token);
        } finally {
          // Ending the section in finally keeps begin and end paired even when the factory throws.
          Trace.endSection();
        }
      }
      default: {
        VersionExtractor type = (VersionExtractor) payload;
        Context context = (Context) token.get(Context.class);
        // The value stays empty when the information is unavailable, such as a null
        // ApplicationInfo, no matching feature or no installer package.
        String install = "";
        switch (type.kind) {
          // Kind 9 reports the target SDK version, kind 10 the minimum SDK version, kind 11 the
          // device form factor, and any other kind the installer package passed through
          // FirebaseCommonRegistrar.a.
          case 9:
            ApplicationInfo targetInfo = context.getApplicationInfo();
            if (targetInfo != null) {
              install = String.valueOf(targetInfo.targetSdkVersion);
            }

            return new VersionEntry(name, install);

          case 10:
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
              install = String.valueOf(appInfo.minSdkVersion);
            }

            return new VersionEntry(name, install);

          case 11:
            // Features are checked in a fixed order of TV, watch, automotive and embedded, so the
            // first match wins; embedded is checked only on API 26 and above.
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
              install = "tv";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
              install = "watch";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
              install = "auto";
            } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
              install = "embedded";
            }

            return new VersionEntry(name, install);

          default:
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());

            if (installerPackageName != null) {
              install = FirebaseCommonRegistrar.a(installerPackageName);
            }
            return new VersionEntry(name, install);
        }
      }
    }
  }

  /**
   * Kind 7 decides whether to fetch and chains a kind 8 dispatcher after it, kind 8 records the
   * outcome, and the default kind handles a finished realtime connection attempt; any throwable is
   * rethrown unchanged.
   */
  @Override
  public Object then(Task task) {
    try {
      switch (kind) {
        case 7: {
          FetchHandler target = (FetchHandler) this.target;
          HashMap<String, Object> payloadMap = (HashMap) this.payload;
          final Executor executor = (Executor) target.executor;
          final InstallationsApi remoteConfig = (InstallationsApi) target.installations;
          FetchMetadata systemClock = (FetchMetadata) target.metadata;
          final Date now = new Date(System.currentTimeMillis());
          boolean isTaskSuccessful = task.isSuccessful();
          if (isTaskSuccessful) {
            Date lastFetchTime = new Date(systemClock.prefs.getLong("last_fetch_time_in_millis", -1L));
            if (!lastFetchTime.equals(FetchMetadata.NO_FETCH_TIME) && now.before(new Date(lastFetchTime.getTime()))) {
              return Tasks.forResult(new FetchResponse(2, null, null));
            }
          }
          // While the backoff end time lies in the future, the fetch fails at once with a
          // ThrottledException whose message shows the wait, for example 90 seconds formats as
          // 01:30.
          Date throttleEndTime = systemClock.getBackoffMetadata().backoffEndTime;
          Task fetchTask;
          if (now.before(throttleEndTime)) {
            String message = "Fetch is throttled. Please wait before calling fetch again: ";
            long differenceInSeconds = (throttleEndTime.getTime() - now.getTime()) / 1000L;
            String timeFormat = DateUtils.formatElapsedTime(differenceInSeconds);
            String throttledMessage = message + timeFormat;
            long timeDifferenceInMillis = throttleEndTime.getTime();
            fetchTask = Tasks.forException(new ThrottledException(throttledMessage, 5));
          } else {
            InstallationsClient client = (InstallationsClient) remoteConfig;
            Task idTask = client.fetchId();
            Task tokenTask = client.fetchToken();
            // The installation id and token are requested together, and the continuation runs on
            // the handler's executor once both complete, successfully or not.
            fetchTask = Tasks.whenAllComplete(new Task[]{idTask, tokenTask})
                    .continueWithTask(executor, new FetchContinuation(target, idTask, tokenTask, now, payloadMap));
          }
          // Each path, throttled or not, passes through kind 8, so the outcome is recorded against
          // the same timestamp.
          return fetchTask.continueWithTask(executor, new TaskDispatcher(8, target, now));
        }
        case 8: {
          FetchHandler fetchHandler = (FetchHandler) this.target;
          Date currentDate = (Date) this.payload;

          // Success stores status -1 and the fetch time, a ThrottledException stores 2 and any
          // other exception 1; a failure with no exception records nothing. Each write holds the
          // metadata lock.
          if (task.isSuccessful()) {
            FetchMetadata firstSuccessfulFetchTime = (FetchMetadata) fetchHandler.metadata;
            synchronized (firstSuccessfulFetchTime.lock) {
              firstSuccessfulFetchTime.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", currentDate.getTime()).apply();
            }
          } else {
            Exception exception = task.getException();
            if (exception != null) {
              boolean throttled = exception instanceof ThrottledException;
              FetchMetadata lastFetchStatus = (FetchMetadata) fetchHandler.metadata;
              Object lock = lastFetchStatus.lock;
              if (throttled) {
                synchronized (lock) {
                  lastFetchStatus.prefs.edit().putInt("last_fetch_status", 2).apply();
                }
              } else {
                synchronized (lock) {
                  lastFetchStatus.prefs.edit().putInt("last_fetch_status", 1).apply();
                }
              }
            }
          }
          // The input task is returned itself, so callers see the original result or failure.
          return task;
        }
        default: {
          RealtimeConnection realtime = (RealtimeConnection) this.target;
          Task connectionTask = (Task) this.payload;
          // Streams are held in locals so the finally block can close them whichever way the
          // attempt ends.
          InputStream inputStream = null;
          InputStream errorStream = null;
          Integer responseCode = null;
          try {
            // A failed connection task becomes an IOException and so takes the same path as a
            // network error.
            if (!connectionTask.isSuccessful()) {
              throw new IOException(connectionTask.getException());
            }
            realtime.httpConnection = (HttpURLConnection) connectionTask.getResult();
            inputStream = realtime.httpConnection.getInputStream();
            errorStream = realtime.httpConnection.getErrorStream();
            responseCode = realtime.httpConnection.getResponseCode();
            if (responseCode == 200) {
              // Connected: reset retries and backoff, then start listening for updates.
              synchronized (realtime) {
                // A 200 response restores the retry budget to 8 and clears the backoff before
                // listening.
                realtime.retriesRemaining = 8;
              }
              realtime.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF_TIME);
              (realtime.streamHandler = realtime.createStreamHandler(realtime.httpConnection)).listen();
            }
          } catch (IOException e) {
            // When stopped, the retry budget is reset to 8 and nothing is logged.
            if (realtime.stopped) {
              synchronized (realtime) {
                realtime.retriesRemaining = 8;
              }
            } else {
              Log.d("FirebaseRemoteConfig",
                      "Exception connecting to real-time RC backend. Retrying the connection...", e);
            }
          } finally {
            realtime.closeStreams(inputStream, errorStream);
            synchronized (realtime) {
              // connecting is cleared under the object's lock before any reconnect is attempted.
              realtime.connecting = false;
            }
            // A retry is due when not stopped and either no response code was read or the code
            // counts as retryable; the backoff is then advanced from the current time.
            boolean retryable = !realtime.stopped
                    && (responseCode == null || RealtimeConnection.isRetryable(responseCode));
            if (retryable) {
              realtime.updateBackoff(new Date(System.currentTimeMillis()));
            }
            // A non-retryable code other than 200 reports an error instead of reconnecting; every
            // other path, including a stream that ended after 200, calls reconnect.
            if (!retryable && responseCode != null && responseCode != 200) {
              String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                      responseCode);
              String errorMessage = responseCode == 403
                      ? RealtimeConnection.readErrorMessage(realtime.httpConnection.getErrorStream())
                      : message;
              new ServerException(responseCode, 0, errorMessage);
              realtime.reportError();
            } else {
              realtime.reconnect();
            }
          }
          // Both fields are cleared so a later attempt starts without the previous connection or
          // stream handler.
          realtime.httpConnection = null;
          realtime.streamHandler = null;
          return Tasks.forResult(null);
        }
      }
    } catch (Throwable src) {
      throw rethrow(src);
    }
  }

  @Override
  public void a(com.applovin.impl.v0.b auto) {
    // Passes target, payload and the argument to com.applovin.impl.v0.e.
    com.applovin.impl.v0.e((com.applovin.impl.v0) this.target, (com.applovin.impl.v0.c) this.payload, auto);
    return;
  }

  @Override
  public void a(com.applovin.impl.n2 arg, com.applovin.impl.v2 arg2) {
    int kind = this.kind;
    Object payload = this.payload;
    Object target = this.target;

    // Kind 25 forwards to com.applovin.impl.g0.a with a List payload; every other kind forwards to
    // com.applovin.impl.k7.a.
    switch (kind) {
      default:
        com.applovin.impl.k7.a((com.applovin.impl.k7) target, (com.applovin.impl.sdk.l) payload, arg, arg2);
        return;

      case 25:
        com.applovin.impl.g0.a((com.applovin.impl.g0) target, (List) payload, arg, arg2);
    }
  }

  /**
   * Ignores the incoming value, replaces the cache's cachedTask with a completed task holding the
   * container while holding the cache's lock, and returns another completed task with the same
   * container.
   */
  @Override
  public Task then(Object object) {
    ConfigCache lastFetched = (ConfigCache) this.target;
    ConfigContainer remoteConfig = (ConfigContainer) this.payload;

    Void voidVal = (Void) object;
    synchronized (lastFetched) {
      lastFetched.cachedTask = Tasks.forResult(remoteConfig);
    }

    return Tasks.forResult(remoteConfig);
  }

  // Rethrows any throwable without wrapping it, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets then(Task) pass checked exceptions on without declaring them;
    // the RuntimeException return type only lets callers write throw rethrow(src).
    throw (T) thrown;
  }
}
