package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits note offsets inside a beat to the simplest grid that holds them. Offsets and the beat length
 * (scale) are in ticks; count is the meter's beat unit (4 for a quarter beat), so a plain grid of n
 * slots writes its notes as 1/(count * n) notes. Grids are tried from the fewest slots up: 1, 2,
 * 3 (triplet), 4, 6 (sextuplet), 8, 16... while their notes are not finer than 1/maxBits. A grid
 * fits when every offset lies within tolerance ticks of a slot; a tolerance of 0 or less takes the
 * grid that comes closest, whatever the distance.
 */
public final class Clusterer {
    /** The finest note the split grids of clusterValuesScaled use. */
    private static final int PART_MAX_BITS = 32;

    private Clusterer() {
    }

    /** The grid of the whole beat for values, or null when no grid is allowed or none fits. */
    public static NoteStyle cluster(List values, double scale, int count, double tolerance, int maxBits) {
        return fit(values, 0.0, scale, count, tolerance, maxBits, 0, 1);
    }

    /**
     * The beat cut into 2, else 4, equal parts, each part fitted on its own: one grid per part, in
     * order, or null when no cut lets every part fit. A value belongs to part (int) (parts * value /
     * scale).
     */
    public static ArrayList clusterValuesScaled(List values, double scale, int count, double tolerance) {
        for (int parts = 2; parts <= 4; parts *= 2) {
            ArrayList[] byPart = new ArrayList[parts];
            for (int i = 0; i < parts; i++) {
                byPart[i] = new ArrayList();
            }
            for (Object value : values) {
                double v = ((Number) value).doubleValue();
                int part = (int) (parts * v / scale);
                byPart[Math.max(0, Math.min(parts - 1, part))].add(value);
            }
            double length = scale / parts;
            ArrayList styles = new ArrayList(parts);
            for (int i = 0; i < parts; i++) {
                NoteStyle style = fit(byPart[i], i * length, length, count, tolerance, PART_MAX_BITS, i, parts);
                if (style == null) {
                    styles = null;
                    break;
                }
                styles.add(style);
            }
            if (styles != null) {
                return styles;
            }
        }
        return null;
    }

    /**
     * Fits the values of part step (of parts) of a beat, the part starting at start and lasting
     * length ticks.
     */
    private static NoteStyle fit(List values, double start, double length, int count, double tolerance, int maxBits, int step, int parts) {
        if (!(length > 0.0) || count < 1) {
            return null;
        }
        // The note a whole part is written as: 1/unit.
        int unit = count * parts;
        NoteStyle best = null;
        double bestError = Double.MAX_VALUE;
        for (int slots = 1; unit * slots <= maxBits * 4; slots++) {
            Integer mode;
            int bits;
            if (slots == 3 || slots == 6) {
                mode = slots;
                bits = unit * (slots == 3 ? 2 : 4);
            } else if (Integer.bitCount(slots) == 1) {
                mode = null;
                bits = unit * slots;
            } else {
                continue;
            }
            if (bits > maxBits) {
                continue;
            }
            double error = 0.0;
            for (Object value : values) {
                double at = (((Number) value).doubleValue() - start) * slots / length;
                error = Math.max(error, Math.abs(at - Math.rint(at)) * length / slots);
            }
            if (tolerance > 0.0) {
                if (error <= tolerance) {
                    return new NoteStyle(slots, bits, mode, step, parts);
                }
            } else if (error < bestError) {
                bestError = error;
                best = new NoteStyle(slots, bits, mode, step, parts);
            }
        }
        return best;
    }
}
