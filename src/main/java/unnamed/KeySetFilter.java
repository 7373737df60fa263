package unnamed;

import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Keeps a (name, value) pair whose name is in the given set, as the row filter of
 * ScoreDatabase.loadBestStars.
 */
public final class KeySetFilter implements Function1 {
    public final Set keys;
    public final byte kind;

    public KeySetFilter(Set keys, byte kind) {
        this.keys = keys;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        pair.getClass();
        return Boolean.valueOf(keys.contains(pair.getFirst()));
    }
}
