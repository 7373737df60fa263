// Stand-in for media3's ProgressiveMediaPeriod state (renamed outside library code; the served
// class keeps these members private): the seek map, duration and live flags its setSeekMap task
// sets, and the listener told when the source info changes.
package unnamed;

import androidx.media3.extractor.SeekMap;

public class RenderTargetHolder {
    /** ProgressiveMediaPeriod.Listener (package-private in media3). */
    public interface SourceInfoListener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public SeekMap seekMap;
    /** The ICY headers of the stream, when it has them. */
    public Object headers;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;
    public SourceInfoListener callback;
    /** The sample queues and the extractor that onLoaderReleased releases. */
    public androidx.media3.exoplayer.source.SampleQueue[] slots = new androidx.media3.exoplayer.source.SampleQueue[0];
    public androidx.media3.exoplayer.source.ProgressiveMediaExtractor cache;

    /** Preparation finishes once tracks are known; nothing is loading here. */
    public void maybeFinishPrepare() {
    }
}
