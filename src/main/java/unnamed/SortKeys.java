package unnamed;

import java.util.Comparator;

import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * The lesson's sort orders, by kind. As a key (Function1, for compareBy): 1 a note's time, 24 an
 * indexed note's tick. As a comparator: 25 meter changes by tick, 26 tempo changes by tick.
 */
public final class SortKeys implements Function1<Object, Comparable<?>>, Comparator<Object> {
    public final byte kind;

    public SortKeys(byte kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object item) {
        switch (kind) {
            case 1:
                return ((TabNote) item).getTime();
            case 24:
                return ((TabNote) ((IndexedValue) item).getValue()).getTick();
            default:
                throw new IllegalStateException("SortKeys kind " + kind + " is no key");
        }
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 25:
                return ComparisonsKt.compareValues(((TimeSignature) first).getTick(), ((TimeSignature) second).getTick());
            case 26:
                return ComparisonsKt.compareValues(((TempoPoint) first).getTick(), ((TempoPoint) second).getTick());
            default:
                return ComparisonsKt.compareValues(invoke(first), invoke(second));
        }
    }
}
