/*
 * Turns touch input and device state into an encoded signal string. onTouchEvent and simulateTouch
 * build up gesture state on this object: tap counts, raw path length, pressure and size sums, and
 * a small queue of copied up events. The getSignal entry points all go through getSignalInternal.
 * It fills a RequestProto builder through collectAndRun for touch and view signals, or through
 * createSignalData for plain ones. It then serialises the builder, wraps it with Codec and returns
 * it as Base64. The static instance, built once under lock by getOrCreateCore, supplies the
 * executor and the reflective helpers. The static timingState, frameClock, deviceInfo and
 * sessionState are shared by every collector, and frameClock is dereferenced without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TouchSignalCollector implements SignalProvider {
    /**
     * Monitor for the double-checked creation of instance in getOrCreateCore.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that the double-checked lock in getOrCreateCore hands other threads a fully
     * built core. The extraction helpers, trackView and invokeAllTasks read it directly.
     */
    public static volatile SignalCore instance;

    public DisplayMetrics displayMetrics;
    /**
     * Newest event to report: a copy taken on ACTION_UP or an event built by simulateTouch. A copy
     * taken on ACTION_UP is also held in recentEvents, so code that recycles it must check
     * membership to avoid recycling it twice.
     */
    public MotionEvent currentEvent;
    /**
     * Oldest-first queue of at most six MotionEvent copies taken on ACTION_UP. This object owns
     * them and recycles each one when it is evicted or on reset.
     */
    public final LinkedList recentEvents = new LinkedList();
    /**
     * downX/downY are view-local and downRawX/downRawY are screen coordinates of the last
     * ACTION_DOWN. Their difference is the view's on-screen offset at that moment.
     */
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    /**
     * Last raw point and accumulated straight-line path length in pixels since the last
     * ACTION_DOWN, maintained by the first switch in onTouchEvent.
     */
    public double lastRawX;
    public double lastRawY;
    public double pathLength;
    /**
     * Per-action counters. reset clears them, and collectAndRun copies each into the request only
     * when it is positive.
     */
    public long downCount = 0L;
    public long moveCount = 0L;
    public long upCount = 0L;
    public long cancelCount = 0L;

    public static long startTime;
    public final ClientSettings settings;
    public static SessionState sessionState;
    public static TimingState timingState;
    public static FrameClock frameClock;
    public static DeviceInfo deviceInfo;
    public static SignalConfig signalConfig;
    public static boolean loaded;
    public TraceLog traceLog;

    /**
     * Score of the call stack seen at the last ACTION_UP. It is sent only when greater than zero.
     */
    public long stackSignature = 0L;
    /**
     * Sums of value plus delta over MOVE events. collectAndRun divides them by moveCount to get
     * averages.
     */
    public long pressureSum = 0L;
    public long sizeSum = 0L;
    /**
     * Set after a touch signal is built so that the next touch event clears the counters it
     * reported before counting again.
     */
    public boolean pendingReset = false;
    /**
     * True once a real touch event has been seen and false after simulateTouch. It gates the
     * pressure, size and related fields that only make sense for real input.
     */
    public boolean hasHistory = false;
    public ViewTracker viewTracker;

    /**
     * If Codec.init or the metrics lookup throws, displayMetrics stays null. That disables dip
     * conversion and average size in collectAndRun, and makes simulateTouch produce no event.
     */
    public TouchSignalCollector(Context context, ClientSettings settings) {
        try {
            Codec.init();
            displayMetrics = context.getResources().getDisplayMetrics();
            if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.TRACE_LOG_ENABLED)) {
                traceLog = new TraceLog(2);
            }
        } catch (Throwable e) {
            // Initialisation failures leave the metrics and trace log unset.
        }
        new HashMap<>();
        this.settings = settings;
    }

    /**
     * Only the first call's context, useP and signalConfig matter. Later calls return the stored
     * core and ignore their arguments. A core that failed to initialise is still stored, so
     * registration is never retried and callers see initialized == false.
     */
    public static SignalCore getOrCreateCore(Context context, boolean useP) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    SignalCore core = SignalCore.create(context, useP, signalConfig);
                    // Each registerMethod call pairs two opaque strings with the parameter types
                    // of a target method. extractEventData, extractTouchData, computeStackScore
                    // and the IndexedTasks in createSignalData look up the same pairs through
                    // findMethod, so each lookup's pair must match its registration.
                    if (core.initialized) {
                        // Registers the reflective entry points used by the signal tasks.
                        boolean optionalEnabled;
                        // A flag store that throws IllegalStateException here is treated as flag
                        // off. The other flag reads in this class have no such guard.
                        try {
                            optionalEnabled = (Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.OPTIONAL_METHOD_ENABLED);
                        } catch (IllegalStateException e) {
                            optionalEnabled = false;
                        }
                        if (optionalEnabled) {
                            core.registerMethod("bfw5IHsKaCfsUR8ZsMZaZX2nD1/L2wbGGcnXyH/M2lJLhchh0T+80186x5aftws2", "i8mAdwbsd68hBaSQrE+z2u+th3TYAPVhYQrCCL6Gk2A=");
                        }
                        core.registerMethod("12aV5CsAoy5fVyoKI8rv1Fb9/odLGOnRl5PggltGjYjyyskhW5fwpVEWgWmYsJQu", "XIsUH/ICKFxo+Zu8mpDkLnONAiVOrcYjrRZjBOznm+M=", Context.class);
                        // The same flag also decides whether createSignalData adds the IndexedTask
                        // that uses this pair, so the two checks must stay in step.
                        if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.EXTENDED_SIGNAL_ENABLED)) {
                            core.registerMethod("Dsuuh9zFUNR9eujY9ForFH3HnvHSyJZ6IpD+mYwKs8+2A4HbkgDuy2K4/YuRYYuE", "Pl1vP1sFHPI7fmZyCJQA2haTl6Y/gtqwJVzNcK/duUw=");
                        }
                        core.registerMethod("1bSMI9gtrb/6DFih4hkOd9khQZ24/v9AA5GSj7Q51UAxl5p5xEQJQqApre3l/qe1", "sKQcJmt2Y5CCra93mMKp8imJbWnEO7kxeAvbY1EsgKo=", Context.class);
                        core.registerMethod("OMIkKkze+2oS5rKE0AgnXxEyEgkFs1kR2zAHokfUBSjbvOKi2WmToSQD7cE9iakR", "JlWZq3R71evFvCoApPRiHmYv3OARdN7jQdew17n0tIs=", Context.class);
                        core.registerMethod("fUOZxUYRWSrmCYljRXALaL4mtJY2kforh1a9OtEVbPk4fsIvQVwzLFav+rB7f2tx", "fWNSdz1TkY6OkzXsM9q0GiRgZuxFRMq5z60cr8yn5EA=", Context.class);
                        core.registerMethod("iRn9mXRBQFygYtwSEOdoYDhrSS0taZLlsRBLj4dS5mtUOXsnmQdi372xgnOVvbyG", "y6bihmIl1qm7os9i9LBnvHEAGECtONPCPZi2NR38OBH=", Context.class);
                        core.registerMethod("oV5C//Ksoskol477gFUb2RWueLgQXI+NjeJFuX7QNxfQYH3xMswhWcYG8FvnmINo", "Gm5Esq6QJvfaQzK+JcnYzv9G4I8+p+Ggtol6TUc2QQc=", Context.class, Boolean.TYPE);
                        core.registerMethod("O8qfkV4xiwXPHiRd2hJ4MmfnNAmVkjY5RlomMTcyKvcjXsKUKdcw5SdTGzigSGvF", "Ho3zAxcnIS0mjNS/oLr2371PaRuzGFVLCy8b/DvTEzU=", Context.class);
                        core.registerMethod("FyVzDtLpepPODM8rHCqlpJ7mRF4hOLizoQ7m+OELl5heeUSWM0ddA07DvIt274Yp", "Ze5bQm636R9gguAR8HfthID2Ye3jtW2CtZF5SdDl7G4=", Context.class);
                        // Target of extractEventData, which passes a MotionEvent and
                        // DisplayMetrics as registered here.
                        core.registerMethod("1WS46w6qhkjg1yOC9LTNOop94+h8drfE/O3fC8dzVsG5k2MkfCMstnaKyykUqjSN", "+/4LPu3KTzAdgyypjgq+RhO2PMLvLQ0ssyh7FFHX9HU=", MotionEvent.class, DisplayMetrics.class);
                        // Target of extractTouchData.
                        core.registerMethod("Jcq9U2mtFVanVe7guIv467FNLJrv5fSCoJDBA+m1ih0PmlNWGbWlNpgr0CfNhKXj", "lfTSaeHgGXcPM+R6RHTujE6IyLkRM6nPU3+Ji2AWDI4=", MotionEvent.class, DisplayMetrics.class);
                        core.registerMethod("GN3pwajeSKC9vStuq8/7toSg5Hl8NuHCGYd/lap9KB2W9wK7JFaYvfpiW9ms3dza", "qP7oA5YZCnlM0GasGhjRykxMC65mV5SDJ64BQ3cUrQM=");
                        core.registerMethod("a1bl2YBsMX8ZEuh7Sv9mAYHDtkJKMbhmkeCE0yHazhDqHtE6BFZ+lcW5byAL/cKe", "lj7uKl20Z39le8FFlGLjX0UxKMr0Ru+oOKgfaN7408I=");
                        core.registerMethod("2b0e/8kjL/JJaZQF+qskNLXwBtDvq9td5KivSMoLh+S5/XNjSHz7CAAxVtNPdCQT", "bgWvsXamVnI491RFt5WDaLbzxI4oxEjQdP0Cd+Kk7dY=");
                        core.registerMethod("eyBYeoGjEgfxCFt0zBq150mjeuYBZZfRFjwfGjyxK5zsnU3NgxYxzLWRWzJttpW0", "PgiERHb/lGG7GkuB9CfLFLTu3pLli7dB+RM8uhhMD0C=");
                        core.registerMethod("/JTivgRoct9ikgssPIiQVzCI0kNPYiayO78jO5/dem1ZrF7Yt5UwETss7pIj1ois", "vigwgBhnlQhzvrsrA0nJteS1TlzLnPhKS3FDHvdvPUw=");
                        core.registerMethod("yqbsjshUWeXWCmXix2S4X8f061MbNeryT6W/PbupOEHLPKjx/EpzXhDLNyWloRp7", "cftsF+P0KaORnSr1rqTMLuenqLHeL16vZ1HXshLqxJc=");
                        core.registerMethod("5tUk9VxyvTk3voVA19VssXEpkgkE0rID8yw+7qBRH7R71EgY9frXFegVq0zGNcs6", "aaiDbhpe3WNQUBV6TnvkJc6bxYe8eeWPm6eGk9+g6C8=", Context.class, Boolean.TYPE, String.class);
                        // Target of computeStackScore, which passes the stack array as a single
                        // argument.
                        core.registerMethod("GZf/veAWBQM0/jbyrn8H67cJiuqpXpAd+9T53BBfmWzP5T3uqttu9ou0WokFZSq8", "O4B/kAjR/YQMOddpgzIrgUcoaK62iIn/Qlm3PN6Mw/o=", StackTraceElement[].class);
                        core.registerMethod("VzDqK2Qhy8m7H6PB3RHMrYQm7t7BOqRME2wj8aNqSR2BjSd40n1j7ifz58mO7qiY", "hfbvGJe0nNmCGJ8Fz4w2R95AtTCJXiwOs7Bv5ryfxtw=", View.class, DisplayMetrics.class, Boolean.TYPE, Boolean.TYPE);
                        core.registerMethod("+itqyWABhjkXWCrP+LwEc7+wh38E9mu5dWERZiHrTPoJ6fPCVtHVwfYISIenqwzi", "LLeJbxD3ywwWaUj9EY4DZz0z20ls4UWdNUANUE/kGMo=", Context.class, Boolean.TYPE);
                        core.registerMethod("QyYMDi1LgA5BLpFAKlMkwtyQ7ImSzOvajxXj984RYUAaZnlZhFCfUXIG8OVC2W7R", "1gt7CYpLb5fF/e3M4tbHAc6ce0e3PfTsCffFIt0kEuq=", View.class, Activity.class, Boolean.TYPE);
                        core.registerMethod("uSD+CiV7I7tsadG9ogkeFViGtrSRVJxupLuHakWX5hwAfRBTyhysGKuyr4wnj+1s", "ixbxgJnXLn8A0/JkQkN6ZoXaTnLM2gufE7Jz4GvMA7k=", Long.TYPE);
                        core.registerMethod("3AhSPry/E1fYNbnF2O83WMVkZBW0B8/z3oPj99Oii/90cvunh/rZO+lax0shEYak", "OKFACVZrXxQ1sI0SAr7pfIH1wzltllJwYiKIbizZ+ng=");
                        core.registerMethod("jEkShiaVCdbWK5K8KFjNS1GKPCqZ+IFEh2TRJcT/Iu2xFgvEe75qCwilibBDhYE9", "KKcbzxEcE2MWwd1xH2pvw3sTr922MugNg6p/ZAuVV8s=", Context.class);
                        core.registerMethod("mvEeCdbKl0UtetArsSPQA7SJ2bQ+/xbTKTNUfbWs4GUJ+C8cYcWlIBETlZPzous2", "HNEOxj5vLj+LgSL0J7uuzLYxZkAV3VVT7cUL+NRJ4IQ=", Context.class);
                        core.registerMethod("doPNhtWFgjK86AYDqjLnkjmRU6pVmlnTYvKAFVlvd1J+haSnVQfplqwhHFumdMPj", "JZhG+MCqbcF5vZPXuiPwkxfhXvLZOSaUPhCvw50g47U=", NetworkCapabilities.class, Long.TYPE, Long.TYPE);
                        core.registerMethod("GPSX0oVi73Ib8ecKWrSO3VUHY/Mu2TTTkcz/0tATF/nBEKf0stmuRgI/3NEubSXp", "0ZzYmiv0qxgWNUCiGggnRm3zxanwNQmqihAv5i6tqkg=", List.class);
                        core.registerMethod("E/sg0vUYFi5Bw2LDcnUx8YELJ5gJbWpKSsyXBS4wtTA0vM6aRXc8TfjEIpMXOBOU", "C6Zx/ReDfes3xuOLYM/P73Od5EVB6nq/3rtPt/P4yDY=", Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE);
                    }
                    instance = core;
                }
            }
        }
        return instance;
    }

    @Override
    public final synchronized void onTouchEvent(MotionEvent event) {
        // The reset requested by a previous touch signal runs here, under this object's lock,
        // before the new event is counted.
        if (pendingReset) {
            reset();
            pendingReset = false;
        }

        int action = event.getAction();
        switch (action) {
            case android.view.MotionEvent.ACTION_DOWN:
                // A new gesture restarts path measurement from the down point.
                pathLength = 0;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            // MOVE and UP both add the segment from the last raw point. For example, moving from
            // (100, 200) to (103, 204) adds sqrt(9 + 16) = 5 pixels. Only the event's current
            // point is used, so batched historical points are skipped.
            case android.view.MotionEvent.ACTION_MOVE:
            case android.view.MotionEvent.ACTION_UP:
                double nextRawX = event.getRawX();
                double nextRawY = event.getRawY();
                double diffX = nextRawX - lastRawX;
                double diffY = nextRawY - lastRawY;
                pathLength += Math.sqrt(diffX * diffX + diffY * diffY);
                lastRawX = nextRawX;
                lastRawY = nextRawY;
                break;
            default:
                break;
        }

        action = event.getAction();
        switch (action) {
            case android.view.MotionEvent.ACTION_MOVE:
                // A batched MOVE holds getHistorySize() older samples plus the current one. For
                // example, 3 historical samples add 4 to moveCount.
                moveCount += event.getHistorySize() + 1;
                try {
                    // Pressure and size are added once per MOVE event, even though moveCount
                    // counts every sample. If extraction fails, the event adds nothing to the
                    // sums.
                    EventSignals data = extractTouchData(event);
                    Long pressure = data.pressure;
                    if (pressure != null && data.pressureDelta != null) {
                        pressureSum += pressure + data.pressureDelta;
                    }
                    // Size is only summed when display metrics exist, which matches the density
                    // check that later decides whether an average size is sent.
                    if (displayMetrics != null) {
                        Long size = data.size;
                        if (size != null && data.sizeDelta != null) {
                            sizeSum += size + data.sizeDelta;
                        }
                    }
                    // Both the try and the catch break, so a MOVE never falls through into the
                    // ACTION_DOWN case.
                    break;
                } catch (SignalException e) {
                    break;
                }
            case android.view.MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                ++downCount;
                break;
            case android.view.MotionEvent.ACTION_CANCEL:
                ++cancelCount;
                break;
            case android.view.MotionEvent.ACTION_UP:
                // The event is copied because the framework may recycle the delivered event after
                // dispatch. The copy is owned by recentEvents.
                currentEvent = MotionEvent.obtain(event);

                recentEvents.add(currentEvent);
                // With a seventh copy added, the oldest is removed and recycled. The newest, which
                // is currentEvent, is never evicted by this step.
                if (recentEvents.size() > 6) {
                    MotionEvent recycled = (MotionEvent) recentEvents.remove();
                    recycled.recycle();
                }

                upCount++;

                try {
                    // Scores the stack of the thread delivering this UP. On SignalException the
                    // previous score is kept.
                    stackSignature = computeStackScore(new Throwable().getStackTrace());
                    break;
                } catch (SignalException e) {
                }
                break;
            default:
                break;
        }
        // Set after any real event, including CANCEL and unknown actions.
        hasHistory = true;
    }

    @Override
    public final synchronized void simulateTouch(int x, int y, int eventTime) {
        // With RESET_ON_SIMULATE, reset recycles the queue and clears the counters. Otherwise the
        // old currentEvent is recycled only when the queue does not own it.
        if (currentEvent != null) {
            if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.RESET_ON_SIMULATE)) {
                reset();
            } else if (!recentEvents.contains(currentEvent)) {
                currentEvent.recycle();
            }
        }

        if (displayMetrics != null) {
            // Coordinates are scaled by density before building an event with action 1, zero
            // pressure and size, and down time 0. For example, x = 10 at density 2.5 becomes 25.0.
            float density = displayMetrics.density;
            currentEvent = MotionEvent.obtain(0L, eventTime, 1, x * density, y * density, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
        } else {
            // With no metrics there is no event, so later extraction throws SignalException and
            // the position fields are omitted.
            currentEvent = null;
        }
        // Marks the event as synthetic so that collectAndRun leaves out pressure, size, tool and
        // averaged fields.
        hasHistory = false;
    }

    @Override
    public final String getSignal(Context context, String target, View view, Activity activity) {
        // Both view entry points use the touch path (type 3), which marks the collector for reset
        // after the signal is built.
        return getSignalInternal(context, target, 3, view, activity);
    }

    @Override
    public final String getSignalForView(Context context, String target, View view) {
        return getSignalInternal(context, target, 3, view, null);
    }

    @Override
    public final String getVersion(Context context) {
        return "19";
    }

    @Override
    public final void recordStackTrace(StackTraceElement[] stackTraceElements) {
        // Copies the frames into traceLog. The type 2 path later hands traceLog to a ViewTask.
        if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.TRACE_LOG_ENABLED)) {
            if (this.traceLog != null) {
                List elementList = Arrays.asList(stackTraceElements);

                this.traceLog.entries = new ArrayList(elementList);
            }
        }
    }

    @Override
    public final String getSignalOffThread(Context context) {
        // The plain path blocks in invokeAllTasks until the tasks end or time out, so on the main
        // thread it only logs and returns null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getSignalInternal(context, null, 1, null, null);
        }
        DebugLog.error("The caller must not be called from the UI thread.");
        return null;
    }

    @Override
    public final void trackView(View view) {
        // The tracker is created lazily from the shared core's context and settings, so instance
        // must already exist when tracking is enabled.
        if (!(Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.VIEW_TRACKING_ENABLED)) {
            return;
        }
        if (viewTracker == null) {
            SignalCore core = instance;
            viewTracker = new ViewTracker(core.appContext, core.trackerConfig);
        }
        this.viewTracker.track(view);
    }

    @Override
    public final String getSignalForActivity(Context context, View view, Activity activity) {
        // Type 2 is the view/activity path. It updates frameClock from the view and does not
        // request a reset.
        return getSignalInternal(context, null, 2, view, activity);
    }

    /**
     * Clears only the counters, sums and stack score. pathLength, the down coordinates and
     * hasHistory are left as they are.
     */
    public final void reset() {
        stackSignature = 0L;
        downCount = 0L;
        moveCount = 0L;
        upCount = 0L;
        cancelCount = 0L;
        pressureSum = 0L;
        sizeSum = 0L;

        // When the queue is non-empty its events are recycled and currentEvent is only dropped.
        // When the queue is empty, currentEvent is recycled directly.
        if (!recentEvents.isEmpty()) {
            Iterator iterator = recentEvents.iterator();
            while (iterator.hasNext()) {
                MotionEvent t = (MotionEvent) iterator.next();
                t.recycle();
            }
            recentEvents.clear();
        } else if (currentEvent != null) {
            currentEvent.recycle();
        }

        currentEvent = null;
    }

    // Type 3 builds a touch signal for a view, type 2 a view/activity signal, anything else a plain signal.
    public final String getSignalInternal(Context context, String key, int type, View view, Activity activity) {
        // Runs in two timed phases: building the request, then encoding it. The reported ids are
        // 1002, 1008 and 1000 for a successful build, 1003, 1009 and 1001 for a failed one, 1006,
        // 1010 and 1004 for a successful encode, and 1007, 1011 and 1005 for a failed encode, for
        // types 3, 2 and other.
        long startT = System.currentTimeMillis();
        RequestBuilder device;

        int logId = 0;
        String sign = null;
        // All reporting depends on this flag and on the core's errorReporter. Before the first
        // getOrCreateCore, instance is null and nothing is reported.
        boolean newLog = (Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.LATENCY_REPORTING);
        ErrorReporter errorReporter = null;

        if (newLog) {
            if (instance != null) {
                errorReporter = instance.errorReporter;
            }
            sign = "be";
        }
        Exception failure = null;
        try {
            if (type == 3) {
                TimingState state = timingState;
                // Records when the request was made. createSignalData and collectAndRun later use
                // it to derive the elapsed time passed to TimingTask.
                if (state != null && state.enabled) {
                    state.lastRequestTime = System.currentTimeMillis();
                }
                FrameClock clock = frameClock;
                // Shifts the touch timestamps, keeping the previous one alongside the new uptime
                // value.
                clock.previousTouchTime = clock.touchTime;
                clock.touchTime = SystemClock.uptimeMillis();
                device = RequestProto.newBuilder();
                ClientSettings client = this.settings;
                String globalId = (String) client.globalId;
                if (!TextUtils.isEmpty(globalId)) {
                    device.copyOnWrite();
                    ((RequestProto) device.instance).setClientId(globalId);
                }
                collectAndRun(getOrCreateCore(context, client.coreFlag), device, view, activity, true, context);
                // Asks the next touch event to clear the counters just reported.
                pendingReset = true;
                logId = 1002;
            } else if (type == 2) {
                TimingState state = timingState;
                if (state != null && state.enabled) {
                    state.lastRequestTime = System.currentTimeMillis();
                }
                frameClock.update(context, view);
                device = RequestProto.newBuilder();
                ClientSettings client = this.settings;
                String globalId = (String) client.globalId;
                device.copyOnWrite();
                ((RequestProto) device.instance).setClientId(globalId);
                collectAndRun(getOrCreateCore(context, client.coreFlag), device, view, activity, false, context);
                logId = 1008;
            } else {
                device = createSignalData(context);
                logId = 1000;
            }
        } catch (Exception e) {
            // A failed build leaves device null, so the encoding phase returns "5".
            device = null;
            failure = e;
        }

        // A throw from the success report becomes the failure and is reported again with the
        // failure id.
        if (failure == null && newLog && errorReporter != null) {
            try {
                errorReporter.report(logId, -1, System.currentTimeMillis() - startT, sign, null);
            } catch (Exception e) {
                failure = e;
            }
        }

        // The failure id is chosen from the type: 3 gives 1003, 2 gives 1009 and anything else
        // 1001.
        if (failure != null && newLog && errorReporter != null) {
            if (type == 3) {
                logId = 1003;
            } else if (type == 2) {
                logId = 1009;
            } else {
                logId = 1001;
            }
            errorReporter.report(logId, -1, System.currentTimeMillis() - startT, sign, failure);
        }

        startT = System.currentTimeMillis();
        String base64String;
        try {
            // A request that serialises to zero bytes is treated the same as no request and yields
            // "5".
            if (device != null && ((RequestProto) device.build()).serializedSize(null) != 0) {
                ProtoMessage message = (RequestProto) device.build();
                Charset charset = Codec.CHARSET;
                // When Codec cannot wrap the request, a fallback request carrying only error code
                // 4096 is encoded instead, so the caller still gets a string.
                MessageBuilder payload = Codec.buildPayload(key, message.toByteArray());
                byte[] bytes;
                if (payload == null) {
                    RequestBuilder fallback = RequestProto.newBuilder();
                    fallback.setErrorCode(4096L);
                    bytes = Codec.encode(key, ((RequestProto) fallback.build()).toByteArray(), true);
                } else {
                    bytes = ((SignalPayload) payload.build()).toByteArray();
                }
                // URL_SAFE | NO_WRAP | NO_PADDING
                base64String = Base64.encodeToString(bytes, 11);
                if (newLog && errorReporter != null) {
                    logId = type == 3 ? 1006 : type == 2 ? 1010 : 1004;
                    errorReporter.report(logId, -1, System.currentTimeMillis() - startT, sign, null);
                }
            } else {
                // "5" marks an empty or missing request.
                base64String = Integer.toString(5);
            }
        } catch (Exception e) {
            // "7" marks an exception during serialisation or encoding.
            base64String = Integer.toString(7);
            if (newLog && errorReporter != null) {
                logId = type == 3 ? 1007 : type == 2 ? 1011 : 1005;
                errorReporter.report(logId, -1, System.currentTimeMillis() - startT, sign, e);
            }
        }

        return base64String;
    }

    @SuppressWarnings("unchecked")
    public final RequestBuilder createSignalData(Context context) {
        if (timingState != null && timingState.enabled) {
            TimingState s = timingState;
            s.lastRequestTime = System.currentTimeMillis();
        }

        long t = SystemClock.uptimeMillis();
        FrameClock mclock = frameClock;
        // Shifts the plain-signal timestamps, keeping the previous uptime value.
        mclock.previousSignalTime = mclock.signalTime;
        mclock.signalTime = t;

        RequestBuilder builder = RequestProto.newBuilder();
        ClientSettings client = this.settings;

        String GlobalId = (String) client.globalId;
        if (!TextUtils.isEmpty(GlobalId)) {
            builder.copyOnWrite();
            ((RequestProto) builder.instance).setClientId(GlobalId);
        }

        SignalCore core = getOrCreateCore(context, client.coreFlag);
        // Without an executor, the builder comes back with at most the client id set.
        if (core.executor != null) {
            int version = core.getVersion();
            ArrayList list = new ArrayList();

            // An uninitialised core only gets error code 16384. The empty task list makes
            // invokeAllTasks do nothing.
            if (!core.initialized) {
                builder.setErrorCode(16384L);
            } else {
                TaskOptions options = (TaskOptions) client.taskOptions;
                SignalCore core1 = core;
                int version1 = version;
                Context context1 = context;
                RequestBuilder builder1 = builder;
                ScreenTask task = new ScreenTask(core1, builder1, version1, context1, options, deviceInfo);
                list.add(task);
                list.add(new TimeTask(core, builder, startTime, version));
                list.add(new IndexedTask(core, builder, version, 3));
                list.add(new ContextTask(core, builder, version, context));
                list.add(new IndexedTask(core, builder, version, 4));
                list.add(new PackageTask(core, builder, version, context));
                list.add(new IndexedTask(core, builder, version, 7));
                list.add(new IndexedTask(core, builder, version, 9));
                list.add(new IndexedTask(core, builder, version, 10));
                list.add(new IndexedTask(core, builder, version, 0));
                list.add(new IndexedTask(core, builder, version, 2));
                list.add(new IndexedTask(core, builder, version, 13));
                list.add(new IndexedTask(core, builder, version, 6));
                list.add(new IndexedTask(core, builder, version, 12));
                list.add(new MemoryTask(core, builder, version));

                // diff is lastRequestTime minus startTime, or -1 when timing is disabled.
                // pendingTime is handed over once and then set to -1, so only the first request
                // after it is set sees it.
                long diff = -1;
                long startTime2 = -1;
                if (timingState != null) {
                    TimingState state = timingState;
                    if (state.enabled) {
                        diff = state.lastRequestTime - state.startTime;
                    }
                    startTime2 = state.pendingTime;
                    state.pendingTime = -1;
                }

                list.add(new TimingTask(core, builder, version, sessionState, diff, startTime2));
                list.add(new IndexedTask(core, builder, version, 11));

                String v_namespace = "mvEeCdbKl0UtetArsSPQA7SJ2bQ+/xbTKTNUfbWs4GUJ+C8cYcWlIBETlZPzous2";
                int v_constInt = 76;
                // Uses the string pair registered in getOrCreateCore with a Context parameter,
                // together with the two numeric arguments as given.
                list.add(new IndexedTask(core, v_namespace, "HNEOxj5vLj+LgSL0J7uuzLYxZkAV3VVT7cUL+NRJ4IQ=", builder, version, v_constInt, 8));
                list.add(new IndexedTask(core, builder, version, 5));

                // Matches the conditional registration in getOrCreateCore under the same flag.
                if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.EXTENDED_SIGNAL_ENABLED)) {
                    list.add(new IndexedTask(core, "Dsuuh9zFUNR9eujY9ForFH3HnvHSyJZ6IpD+mYwKs8+2A4HbkgDuy2K4/YuRYYuE", "Pl1vP1sFHPI7fmZyCJQA2haTl6Y/gtqwJVzNcK/duUw=", builder, version, 82, 1));
                }
            }
            invokeAllTasks(list);
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    public final void collectAndRun(SignalCore core, RequestBuilder builder, View target, Activity currentActivity, boolean newCollector, Context context) {
        List actions;

        // An uninitialised core gets error code 16384 and only a FrameTask.
        if (!core.initialized) {
            builder.setErrorCode(16384L);
            actions = Arrays.asList(new Callable[]{new FrameTask(1, core, builder)});
        } else {
            EventSignals signals;
            synchronized (this) {
                try {
                    // Uses the core passed in, while the history loop below reads the static
                    // instance.
                    signals = extractEventData(core, currentEvent, displayMetrics);
                    if (signals.posX != null) {
                        builder.copyOnWrite();
                        ((RequestProto) builder.instance).setPosX(signals.posX);
                    }
                    if (signals.posY != null) {
                        builder.copyOnWrite();
                        ((RequestProto) builder.instance).setPosY(signals.posY);
                    }
                    if (signals.eventTime != null) {
                        builder.copyOnWrite();
                        ((RequestProto) builder.instance).setEventTime(signals.eventTime);
                    }
                    // Pressure and size are only reported for real touches. A simulated event
                    // still supplies position and time.
                    if (hasHistory) {
                        if (signals.pressure != null) {
                            builder.copyOnWrite();
                            ((RequestProto) builder.instance).setPressure(signals.pressure);
                        }
                        if (signals.size != null) {
                            builder.copyOnWrite();
                            ((RequestProto) builder.instance).setSize(signals.size);
                        }
                    }
                } catch (SignalException e) {
                }

                MessageBuilder event = EventMessage.newBuilder();
                // Dip conversion needs at least one down and a non-zero density. The offset is raw
                // minus local; for example, raw 300 and local 100 give 200 pixels before
                // Units.toDips converts them.
                if (downCount > 0L && displayMetrics != null && displayMetrics.density != 0.0F) {
                    long h = Units.toDips(pathLength, displayMetrics);
                    event.copyOnWrite();
                    ((EventMessage) event.instance).setPathLength(h);

                    h = Units.toDips(downRawX - downX, displayMetrics);
                    event.copyOnWrite();
                    ((EventMessage) event.instance).setOffsetX(h);

                    h = Units.toDips(downRawY - downY, displayMetrics);
                    event.copyOnWrite();
                    ((EventMessage) event.instance).setOffsetY(h);

                    h = Units.toDips(downX, displayMetrics);
                    event.copyOnWrite();
                    ((EventMessage) event.instance).setDownX(h);

                    h = Units.toDips(downY, displayMetrics);
                    event.copyOnWrite();
                    ((EventMessage) event.instance).setDownY(h);

                    if (hasHistory && currentEvent != null) {
                        // The view offset at the current event minus the offset at the down, which
                        // is zero when the view did not move. For example, 180 − 200 gives −20
                        // pixels before conversion. Only non-zero values are sent.
                        h = Units.toDips(downX - downRawX + currentEvent.getRawX() - currentEvent.getX(), displayMetrics);
                        if (h != 0L) {
                            event.copyOnWrite();
                            ((EventMessage) event.instance).setCorrectionX(h);
                        }

                        h = Units.toDips(downY - downRawY + currentEvent.getRawY() - currentEvent.getY(), displayMetrics);
                        if (h != 0L) {
                            event.copyOnWrite();
                            ((EventMessage) event.instance).setCorrectionY(h);
                        }
                    }
                }

                try {
                    signals = extractTouchData(currentEvent);
                    if (signals.posX != null) {
                        event.copyOnWrite();
                        ((EventMessage) event.instance).setPosX(signals.posX);
                    }
                    if (signals.posY != null) {
                        event.copyOnWrite();
                        ((EventMessage) event.instance).setPosY(signals.posY);
                    }

                    // eventTime is unboxed without a null check, unlike the position fields above.
                    long h = signals.eventTime.longValue();
                    event.copyOnWrite();
                    ((EventMessage) event.instance).setEventTime(h);
                    if (hasHistory) {
                        if (signals.size != null) {
                            event.copyOnWrite();
                            ((EventMessage) event.instance).setSize(signals.size);
                        }
                        if (signals.pressure != null) {
                            event.copyOnWrite();
                            ((EventMessage) event.instance).setPressure(signals.pressure);
                        }
                        if (signals.toolState != null) {
                            event.copyOnWrite();
                            int h2;
                            // Any non-zero tool value maps to 2 and zero maps to 1. The source
                            // state below uses the same mapping.
                            if (signals.toolState.longValue() != 0L) {
                                h2 = 2;
                            } else {
                                h2 = 1;
                            }
                            ((EventMessage) event.instance).setToolState(h2);
                        }

                        // Averages divide the per-event sums by the sample count. For example, a
                        // sizeSum of 90 over 4 samples gives round(22.5) = 23. Without a usable
                        // density the average size is cleared instead.
                        if (moveCount > 0L) {
                            Long size = null;
                            if (displayMetrics != null && displayMetrics.density != 0.0F) {
                                size = Math.round((double) sizeSum / moveCount);
                            }

                            if (size != null) {
                                h = size.longValue();
                                event.copyOnWrite();
                                ((EventMessage) event.instance).setAverageSize(h);
                            } else {
                                event.copyOnWrite();
                                ((EventMessage) event.instance).clearAverageSize();
                            }
                            h = Math.round((double) pressureSum / moveCount);
                            event.copyOnWrite();
                            ((EventMessage) event.instance).setAveragePressure(h);
                        }
                        if (signals.orientation != null) {
                            event.copyOnWrite();
                            ((EventMessage) event.instance).setOrientation(signals.orientation);
                        }

                        if (signals.touchMajor != null) {
                            event.copyOnWrite();
                            ((EventMessage) event.instance).setTouchMajor(signals.touchMajor.longValue());
                        }

                        if (signals.sourceState != null) {
                            event.copyOnWrite();
                            int h2;
                            if (signals.sourceState.longValue() != 0L) {
                                h2 = 2;
                            } else {
                                h2 = 1;
                            }
                            ((EventMessage) event.instance).setSourceState(h2);
                        }
                    }
                } catch (SignalException e) {
                }

                if (stackSignature > 0L) {
                    long h = stackSignature;
                    event.copyOnWrite();
                    ((EventMessage) event.instance).setStackSignature(h);
                }

                // The event message is attached even when none of its fields were set.
                EventMessage eventMessage = (EventMessage) event.build();
                builder.copyOnWrite();
                ((RequestProto) builder.instance).setTouchEvent(eventMessage);

                if (downCount > 0L) {
                    long h = downCount;
                    builder.copyOnWrite();
                    ((RequestProto) builder.instance).setDownCount(h);
                }
                if (moveCount > 0L) {
                    long h = moveCount;
                    builder.copyOnWrite();
                    ((RequestProto) builder.instance).setMoveCount(h);
                }
                if (upCount > 0L) {
                    long h = upCount;
                    builder.copyOnWrite();
                    ((RequestProto) builder.instance).setUpCount(h);
                }
                if (cancelCount > 0L) {
                    long h = cancelCount;
                    builder.copyOnWrite();
                    ((RequestProto) builder.instance).setCancelCount(h);
                }

                try {
                    // History covers every queued event except the newest, which is currentEvent
                    // after an UP. Six queued events give five entries. A single extraction
                    // failure clears the whole list, so partial history is never sent.
                    int min = recentEvents.size() - 1;
                    if (min > 0) {
                        builder.copyOnWrite();
                        ((RequestProto) builder.instance).clearHistoryEvents();

                        for (int index = 0; index < min; index++) {
                            signals = extractEventData(instance, (MotionEvent) recentEvents.get(index), displayMetrics);
                            MessageBuilder historyEvent = EventMessage.newBuilder();
                            long t = signals.posX.longValue();
                            historyEvent.copyOnWrite();
                            ((EventMessage) historyEvent.instance).setPosX(t);

                            t = signals.posY.longValue();
                            historyEvent.copyOnWrite();
                            ((EventMessage) historyEvent.instance).setPosY(t);

                            EventMessage eventMessage1 = (EventMessage) historyEvent.build();
                            builder.copyOnWrite();
                            ((RequestProto) builder.instance).addHistoryEvent(eventMessage1);
                        }
                    }
                } catch (SignalException e) {
                    builder.copyOnWrite();
                    ((RequestProto) builder.instance).clearHistoryEvents();
                }
            }

            actions = new ArrayList();
            // EXTRA_TOUCH_TASKS adds the device, package, context and timing tasks that
            // createSignalData always runs.
            if (core.executor != null) {
                int min = core.getVersion();
                if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.EXTRA_TOUCH_TASKS)) {
                    ScreenTask task = new ScreenTask(core, builder, min, context, (TaskOptions) settings.taskOptions, deviceInfo);
                    actions.add(task);
                    actions.add(new PackageTask(core, builder, min, context));
                    actions.add(new ContextTask(core, builder, min, context));
                    actions.add(new IndexedTask(core, builder, min, 4));

                    long diff = -1;
                    long startTime2 = -1;
                    if (timingState != null) {
                        if (timingState.enabled) {
                            diff = timingState.lastRequestTime - timingState.startTime;
                        }
                        startTime2 = timingState.pendingTime;
                        // Consumes the one-shot pendingTime in the same way as createSignalData.
                        timingState.pendingTime = -1;
                    }
                    actions.add(new TimingTask(core, builder, min, sessionState, diff, startTime2));
                    actions.add(new IndexedTask(core, builder, min, 11));
                }

                actions.add(new FrameTask(1, core, builder));
                actions.add(new IndexedTask(core, builder, min, 3));
                actions.add(new TimeTask(core, builder, startTime, min));
                actions.add(new IndexedTask(core, builder, min, 0));
                actions.add(new IndexedTask(core, builder, min, 9));
                actions.add(new IndexedTask(core, builder, min, 10));
                actions.add(new IndexedTask(core, builder, min, 2));
                actions.add(new IndexedTask(core, builder, min, 7));
                actions.add(new IndexedTask(core, builder, min, 13));
                actions.add(new IndexedTask(core, builder, min, 6));
                actions.add(new IndexedTask(core, builder, min, 12));
                // Captures the stack of the thread asking for the signal.
                actions.add(new ViewTask(core, builder, min, new Throwable().getStackTrace()));
                actions.add(new ViewTask(core, builder, min, target));
                actions.add(new MemoryTask(core, builder, min));

                if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.ACTIVITY_TASK_ENABLED)) {
                    actions.add(new ContextTask(core, builder, min, target, currentActivity));
                }

                actions.add(new IndexedTask(core, builder, min, 5));
                // The touch path (type 3) adds the view tracker task when tracking is enabled. The
                // view/activity path (type 2) reports frameClock and traceLog instead.
                if (newCollector) {
                    if ((Boolean) SettingsHolder.shared.flagStore.get(ConfigFlags.VIEW_TRACKING_ENABLED)) {
                        actions.add(new ViewTrackTask(core, builder, min, viewTracker));
                    }
                } else {
                    actions.add(new ViewTask(core, builder, min, frameClock));
                    actions.add(new ViewTask(core, builder, min, traceLog));
                }
            }
        }

        // Runs outside the synchronized block, so touch events are not blocked while the tasks
        // wait.
        invokeAllTasks(actions);
    }

    /**
     * Static so that it can take an explicit core. It throws SignalException when the pair is not
     * registered, when the event is null, or when the call fails. The returned string is parsed by
     * EventSignals.
     */
    public static EventSignals extractEventData(SignalCore core, MotionEvent event, DisplayMetrics displayMetrics) throws SignalException {
        Method t = core.findMethod("1WS46w6qhkjg1yOC9LTNOop94+h8drfE/O3fC8dzVsG5k2MkfCMstnaKyykUqjSN", "+/4LPu3KTzAdgyypjgq+RhO2PMLvLQ0ssyh7FFHX9HU=");
        if (t == null) {
            throw new SignalException();
        }
        if (event == null) {
            throw new SignalException();
        }
        try {
            return new EventSignals((String) t.invoke(null, event, displayMetrics));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new SignalException(e);
        }
    }

    /**
     * Same steps as extractEventData, but through the static instance and this object's
     * displayMetrics. onTouchEvent uses it for pressure and size sums and collectAndRun for the
     * event message.
     */
    public final EventSignals extractTouchData(MotionEvent event) throws SignalException {
        Method method = instance.findMethod("Jcq9U2mtFVanVe7guIv467FNLJrv5fSCoJDBA+m1ih0PmlNWGbWlNpgr0CfNhKXj", "lfTSaeHgGXcPM+R6RHTujE6IyLkRM6nPU3+Ji2AWDI4=");
        if (method == null) {
            throw new SignalException();
        }

        if (event == null) {
            throw new SignalException();
        }

        String signal;
        try {
            signal = (String)
                    method.invoke(null, event, displayMetrics);
            return new EventSignals(signal);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new SignalException(e);
        }
    }

    /**
     * The array is wrapped in an Object[] so that reflection passes it as one argument instead of
     * spreading it. Only the score parsed by StackSignal is returned.
     */
    public final long computeStackScore(StackTraceElement[] e) throws SignalException {
        Method method = instance.findMethod("GZf/veAWBQM0/jbyrn8H67cJiuqpXpAd+9T53BBfmWzP5T3uqttu9ou0WokFZSq8", "O4B/kAjR/YQMOddpgzIrgUcoaK62iIn/Qlm3PN6Mw/o=");
        if (method == null) {
            throw new SignalException();
        }

        if (e == null) {
            throw new SignalException();
        }

        StackSignal signal;
        try {
            signal = new StackSignal((String) method.invoke(null, new Object[] {e}));
            return signal.score;
        } catch (IllegalAccessException | InvocationTargetException ex) {
            throw new SignalException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    public static final void invokeAllTasks(List actions) {
        if (instance != null) {
            ExecutorService backgroundExecutor = instance.executor;
            if (backgroundExecutor != null) {
                if (!actions.isEmpty()) {
                    try {
                        ConfigFlag configFlag = ConfigFlags.TASK_TIMEOUT_MS;
                        backgroundExecutor.invokeAll(actions, ((Long) SettingsHolder.shared.flagStore.get(configFlag)).longValue(), TimeUnit.MILLISECONDS);
                    } catch (InterruptedException interruptedException) {
                        // An interrupt while waiting is only logged with its stack trace, and the
                        // partly filled builder is still returned by the caller.
                        StringWriter e2 = new StringWriter();
                        interruptedException.printStackTrace(new PrintWriter(e2));
                        Log.d("ar8", "class methods got exception: " + e2.toString());
                    }
                }
            }
        }
    }
}
