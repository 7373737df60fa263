package unnamed;

import java.util.Comparator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * The lesson list's sort orders (DrumPackUtils), picked by kind. Each kind has a sort key, which
 * invoke gives (for compareBy), and compare orders by it:
 * 5 level; 6 downloads (the caller reverses it); 7 newest made first (createdAt, descending);
 * 8 and 9 name, ignoring case; 10 newest first (-id: ids grow as lessons are added);
 * 11 level; 12 most played first; 13 id; 14 most downloaded first;
 * 15 a (tag text, downloads) pair, most downloaded first.
 */
public final class SortKeySelector implements Comparator, Function1 {
    public final byte kind;

    public SortKeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 5:
            case 11:
                return ((KitInfo) item).getLevel();
            case 6:
            case 14:
                return ((KitInfo) item).getDownloads();
            case 7:
                return ((KitInfo) item).getCreatedAt();
            case 8:
            case 9:
                return ((KitInfo) item).getName().toLowerCase(Locale.ROOT);
            case 10:
                return -((KitInfo) item).getId();
            case 12:
                return ((KitInfo) item).getPlayCount();
            case 13:
                return ((KitInfo) item).getId();
            case 15:
                return ((Pair) item).getSecond();
            default:
                throw new IllegalStateException("no sort key of kind " + this.kind);
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        int order = ComparisonsKt.compareValues((Comparable) invoke(first), (Comparable) invoke(second));
        switch (this.kind) {
            case 7:
            case 12:
            case 14:
            case 15:
                return -order;
            default:
                return order;
        }
    }
}
