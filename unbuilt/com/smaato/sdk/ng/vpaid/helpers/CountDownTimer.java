package com.smaato.sdk.ng.vpaid.helpers;

import android.os.Handler;
import android.os.SystemClock;

import unnamed.CountDownHandler;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 * <p>
 * Example of showing a 30 second countdown in a text field:
 * <p>
 * <pre class="prettyprint">
 * new CountDownTimer(30000, 1000) {
 *
 *     public void onTick(long millisUntilFinished) {
 *         mTextField.setText("seconds remaining: " + millisUntilFinished / 1000);
 *     }
 *
 *     public void onFinish() {
 *         mTextField.setText("done!");
 *     }
 *  }.start();
 * </pre>
 */
public abstract class CountDownTimer {

    private final long millisInFuture;

    private final long countdownInterval;

    private long stopTimeInFuture;

    private long pauseTimeRemaining;

    private boolean cancelled = false;

    private boolean paused = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countdownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    // Accessors used by the countdown handler
    public static boolean isPaused(CountDownTimer timer) {
        return timer.paused;
    }

    public static long getStopTimeInFuture(CountDownTimer timer) {
        return timer.stopTimeInFuture;
    }

    public static long getCountdownInterval(CountDownTimer timer) {
        return timer.countdownInterval;
    }

    public static boolean isCancelled(CountDownTimer timer) {
        return timer.cancelled;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        // Drops any queued tick; the flag is also readable through isCancelled.
        mHandler.removeMessages(MSG);
        cancelled = true;
    }

    /**
     * Pending messages are not removed here; the paused flag is exposed to the handler through
     * isPaused.
     */
    public long pause() {
        if (!paused) {
            // Repeated pauses keep the first remaining value. For example, a stop time of 10000
            // read at 7000 leaves 3000.
            pauseTimeRemaining = stopTimeInFuture - SystemClock.elapsedRealtime();
            paused = true;
        }

        // Returns 0 if the timer was never paused.
        return pauseTimeRemaining;
    }

    public long resume() {
        if (paused) {
            // The stop time is moved so the saved remainder is kept. For example, 3000 left when
            // resumed at 20000 gives a new stop time of 23000. A message is then posted to restart
            // ticking.
            stopTimeInFuture = pauseTimeRemaining + SystemClock.elapsedRealtime();
            paused = false;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }

        return pauseTimeRemaining;
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer start() {
        // A zero or negative duration finishes at once, on the calling thread, without posting a
        // message or touching the flags.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime is measured since boot, so changes to the wall clock do not shift the
        // deadline.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        // Starting again clears any earlier cancel or pause.
        cancelled = false;
        paused = false;
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    /**
     * Message code shared by start, resume and cancel, so removeMessages clears every tick this
     * timer posted.
     */
    private static final int MSG = 1;


    // Drives the ticks of this timer
    private Handler mHandler = new CountDownHandler(this);
}
