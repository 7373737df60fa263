package unnamed;

import java.util.Comparator;

import kotlin.text.StringsKt;

/**
 * Comparators, picked by kind. 6: loop folder names (sequencer_loops/<number>) in their numeric
 * order, so "10" follows "9".
 */
public final class ComparatorLambda implements Comparator {
    public final byte kind;

    public ComparatorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 6:
                return Integer.compare(StringsKt.toIntOrNull((String) first), StringsKt.toIntOrNull((String) second));
            default:
                throw new IllegalStateException("no comparator of kind " + this.kind);
        }
    }
}
