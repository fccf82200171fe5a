/*
 * Wraps another media period and shifts its timeline by offsetUs. Positions going into the source
 * are reduced by the offset and positions coming back are increased by it, except that sentinel
 * values are passed through unchanged. prepare stores the outer callback and hands this wrapper to
 * the source, so the source's callbacks are reported again with the wrapper as the period.
 * selectTracks unwraps OffsetSampleStream entries for the source and wraps the streams it gets
 * back.
 */
package unnamed;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriod source;
    public final long offsetUs;
    /**
     * Set only in prepare; onPrepared and onContinueLoadingRequested dereference it, so those
     * callbacks need prepare to have run first.
     */
    public MediaPeriodCallback callback;
    public OffsetMediaPeriod(MediaPeriod source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public void onPrepared(MediaPeriod period) {
        // Reports this wrapper rather than the source, so the outer listener only ever sees offset
        // positions.
        this.callback.onPrepared(this);
    }

    @Override
    public boolean continueLoading(LoadRequest request) {
        LoadRequestBuilder builder =
                new LoadRequestBuilder(0);
        // Copies speed and rebuffer time and shifts the position, e.g. 5,000,000 µs with offset
        // 1,000,000 becomes 4,000,000 µs for the source.
        long positionUs = request.positionUs;
        builder.playbackSpeed = request.playbackSpeed;
        builder.lastRebufferRealtimeMs = request.lastRebufferRealtimeMs;
        builder.positionUs = positionUs - this.offsetUs;
        LoadRequest shiftedRequest =
                new LoadRequest(builder);
        return this.source.continueLoading(shiftedRequest);
    }

    @Override
    public void p(long positionUs) {
        long offset = this.offsetUs;
        this.source.p(positionUs - offset);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader loader) {
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public long c() {
        long positionUs = this.source.c();
        // Long.MIN_VALUE is a sentinel and is kept as is, so adding the offset cannot turn it into
        // an ordinary position.
        return positionUs == Long.MIN_VALUE ? Long.MIN_VALUE : positionUs + this.offsetUs;
    }

    @Override
    public void g(long positionUs) {
        long offset = this.offsetUs;
        this.source.g(positionUs - offset);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags,
                                      SampleStream[] streams, boolean[] streamResetFlags,
                                      long positionUs) {
        // Every non-null entry must be an OffsetSampleStream, or the cast throws
        // ClassCastException.
        int length = streams.length;
        SampleStream[] childStreams = new SampleStream[length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetStream = (OffsetSampleStream) streams[i];
            childStreams[i] = offsetStream != null ? offsetStream.childStream : null;
        }
        long offset = this.offsetUs;
        long selectedPositionUs = this.source.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags,
                positionUs - offset);
        // Slots the source cleared become null; a wrapper is reused while it still wraps the same
        // child, otherwise a new one is made with the offset.
        for (int i = 0; i < streams.length; i++) {
            SampleStream childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).childStream
                    != childStream) {
                streams[i] = new OffsetSampleStream(childStream, offset);
            }
        }
        // Shifted back to outer time, e.g. a source result of 0 with offset 1,000,000 returns
        // 1,000,000.
        return selectedPositionUs + offset;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        long offset = this.offsetUs;
        // Shifted in both directions so the seek adjustment is computed on the source's timeline
        // and returned on the outer one.
        return this.source.getAdjustedSeekPositionUs(positionUs - offset, seekParameters) + offset;
    }

    @Override
    public void maybeThrowPrepareError() {
        this.source.maybeThrowPrepareError();
    }

    @Override
    public long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        return this.source.seekToUs(positionUs - offset) + offset;
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        // Stored before the source is prepared because the forwarded callbacks read it.
        this.callback = callback;
        long offset = this.offsetUs;
        this.source.prepare(this, positionUs - offset);
    }

    @Override
    public boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public long readDiscontinuity() {
        long positionUs = this.source.readDiscontinuity();
        // The value one above Long.MIN_VALUE is returned unshifted as a sentinel, just like
        // Long.MIN_VALUE in c and n.
        return positionUs == -9223372036854775807L ? -9223372036854775807L : positionUs + this.offsetUs;
    }

    @Override
    public long n() {
        long positionUs = this.source.n();
        return positionUs == Long.MIN_VALUE ? Long.MIN_VALUE : positionUs + this.offsetUs;
    }
}
