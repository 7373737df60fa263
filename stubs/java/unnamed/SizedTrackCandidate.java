// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo (private in the served media3 1.5.1):
// one video track of a group as a selection candidate, with whether it fits the viewport.
// RuleLoader's track-info factory form builds it; nothing in the app builds that form.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class SizedTrackCandidate {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final int formatSupport;
    public final int adaptiveSupport;
    public final boolean isWithinViewport;

    public SizedTrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int formatSupport, int adaptiveSupport, boolean isWithinViewport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.adaptiveSupport = adaptiveSupport;
        this.isWithinViewport = isWithinViewport;
    }
}
