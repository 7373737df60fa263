package unnamed;

import java.util.List;

/**
 * One chord of a lesson's score on the bar grid (TrackLinker calls it a sample): its bar (lane),
 * its place in the bar as a fraction (level), the pad lanes it plays (bins), the index of its first
 * lesson note (id), its time in the lesson (position), its note kind (TrackLinker's, from the grid it
 * was fitted to; 7 when not fitted), the bar's meter (width/height),
 * its beat in the bar (offset), its slot in the beat part (slot), the grid it was fitted to
 * (style), how many times it was derived from another chord (depth), the split group it belongs to
 * (group), its length in slots (span) and the lesson tracks of its lanes (trackIds).
 */
public final class TimedNote {
    public final int lane;
    public final float level;
    public final List bins;
    public final int id;
    public final double position;
    public final int kind;
    public final int width;
    public final int height;
    public final int offset;
    public final int slot;
    public final NoteStyle style;
    public final int depth;
    public final int group;
    public final int span;
    public final List trackIds;

    public TimedNote(int lane, float level, List bins, int id, double position, int kind, int width, int height, int offset, int slot, NoteStyle style, int depth, int group, int span, List trackIds) {
        this.lane = lane;
        this.level = level;
        this.bins = bins;
        this.id = id;
        this.position = position;
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.slot = slot;
        this.style = style;
        this.depth = depth;
        this.group = group;
        this.span = span;
        this.trackIds = trackIds;
    }

    /**
     * A copy of source with the given fields; bit i of keep (0 lane ... 13 span, in constructor
     * order) keeps source's value of the i-th field instead. The track ids are always source's.
     */
    public static TimedNote copy(TimedNote source, int lane, float level, List bins, int id, double position, int kind, int width, int height, int offset, int slot, NoteStyle style, int depth, int group, int span, int keep) {
        return new TimedNote(
                (keep & 1) != 0 ? source.lane : lane,
                (keep & 2) != 0 ? source.level : level,
                (keep & 4) != 0 ? source.bins : bins,
                (keep & 8) != 0 ? source.id : id,
                (keep & 16) != 0 ? source.position : position,
                (keep & 32) != 0 ? source.kind : kind,
                (keep & 64) != 0 ? source.width : width,
                (keep & 128) != 0 ? source.height : height,
                (keep & 256) != 0 ? source.offset : offset,
                (keep & 512) != 0 ? source.slot : slot,
                (keep & 1024) != 0 ? source.style : style,
                (keep & 2048) != 0 ? source.depth : depth,
                (keep & 4096) != 0 ? source.group : group,
                (keep & 8192) != 0 ? source.span : span,
                source.trackIds);
    }
}
