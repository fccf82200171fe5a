/*
 * Tracks how long a session stays in one state and reports a timeout after 600000 ms. Each
 * checkRefreshTimer call stops tracking when session.m3() is false, g3() is 1 or 4, or i3() is 0
 * or 1. A new or changed state restarts the timer and posts a delayed message 4. An unchanged
 * state past the limit reports error 1003.
 */
package unnamed;

import android.os.SystemClock;

public final class ReconnectTimer {
	public boolean started;
	public long startTime;
	public int lastState;
	public final p78 holder;

	public ReconnectTimer(p78 holder) {
		this.holder = holder;
	}

	public final void checkRefreshTimer() {
		p78 holder = this.holder;
		otb session = (otb) holder.b;
		xba scheduler = (xba) holder.f;
		int state = session.i3();

		if (!session.m3() || session.g3() == 1 || session.g3() == 4 || state == 0 || state == 1) {
			if (this.started) {
				scheduler.f(4);
			}
			this.started = false;
			return;
		}

		// elapsedRealtime is monotonic and counts deep sleep, so changes to the wall clock don't
		// move the deadline.
		long elapsedRealtime = SystemClock.elapsedRealtime();
		boolean wasStarted = this.started;
		long since = this.startTime;

		if (!wasStarted || this.lastState != state) {
			this.started = true;
			this.startTime = elapsedRealtime;
			this.lastState = state;

			scheduler.f(4);

			scheduler.a.sendEmptyMessageDelayed(4, 600000L);

			return;
		}

		if (elapsedRealtime - since >= 600000L) {
			jqb listener = (jqb) holder.d;
			cba timeout = new cba(4, 600000);
			listener.a.G3(nob.a(timeout, 1003));
		}
	}
}
