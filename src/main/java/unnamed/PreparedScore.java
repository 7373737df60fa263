package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * A lesson's built score: its notes on the bar grid, the indexes of the lesson notes they play, the
 * lesson's end position, each bar's meter, the extra notes the grid fitting split off (or null),
 * the pad limit it was built for and the builder's options.
 */
public final class PreparedScore {
    public final ArrayList notes;
    public final ArrayList noteIndices;
    public final double endPosition;
    public final Map numerators;
    public final Map denominators;
    public final ArrayList extraNotes;
    public final int padLimit;
    public final Map options;

    public PreparedScore(ArrayList notes, ArrayList noteIndices, double endPosition, Map numerators, Map denominators, ArrayList extraNotes, int padLimit, Map options) {
        this.notes = notes;
        this.noteIndices = noteIndices;
        this.endPosition = endPosition;
        this.numerators = numerators;
        this.denominators = denominators;
        this.extraNotes = extraNotes;
        this.padLimit = padLimit;
        this.options = options;
    }
}
