/*
 * Placeholder media timeline that always reports exactly one window and one period, whatever index
 * is requested. The window carries the given media entry and is flagged as a placeholder. The
 * period gets id 0 and the shared placeholder period uid only when ids are requested.
 */
package unnamed;

public final class SingleItemTimeline extends MediaTimeline {
    public final MediaEntry timeline;

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final Object getPeriodUid(int index) {
        return PlaceholderSource.PERIOD_UID;
    }

    @Override
    public final WindowInfo getWindow(int index, WindowInfo window, long positionProjection) {
        Object windowUid = WindowInfo.SINGLE_WINDOW_UID;
        window.set(this.timeline, false, true, null, 0L, -9223372036854775807L);
        window.placeholder = true;
        return window;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
        Integer id = setIds ? Integer.valueOf(0) : null;
        Object uid = setIds ? PlaceholderSource.PERIOD_UID : null;
        AdPlaybackInfo adState = AdPlaybackInfo.NONE;
        period.set(id, uid, 0, -9223372036854775807L, 0L, true);
        return period;
    }

    @Override
    public final int indexOfPeriod(Object uid) {
        // The comparison uses reference identity, so only the PlaceholderSource.PERIOD_UID object
        // itself maps to 0; any other uid, even an equal one, gives -1.
        return uid == PlaceholderSource.PERIOD_UID ? 0 : -1;
    }

    public SingleItemTimeline(MediaEntry timeline) {
        this.timeline = timeline;
    }
}
