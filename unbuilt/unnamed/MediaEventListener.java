/*
 * Callback interface for media playback events such as seeks, buffering, format, track and
 * timeline changes. Only onPlayerError, onTimelineChanged and onLoadError must be implemented.
 * Every other callback defaults to doing nothing, so implementers override just the events they
 * need.
 */
package unnamed;

import java.io.IOException;

public interface MediaEventListener {
    default void onSeekCompleted(int position) {
    }

    default void onBufferingChanged(int percent) {
    }

    default void onFormatChanged(FormatInfo format) {
    }

    default void onPositionChanged(int position) {
    }

    void onPlayerError(PlayerError error);

    void onTimelineChanged(TimelineInfo timeline);

    default void onMetadataReady(MetadataInfo metadata) {
    }

    void onLoadError(IOException exception);

    default void onProgress(TrackType type, int percent, long d) {
    }

    default void onTrackSelected(TrackGroup tracks, MultiRoleHolder reason) {
    }

    default void onDecoderChanged(FormatInfo format) {
    }

    default void onChunkLoaded(TrackType type, ChunkInfo chunk) {
    }

    default void onReady() {
    }
}
