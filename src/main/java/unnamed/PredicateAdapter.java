package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * A java.util.function.Predicate over a Kotlin function that answers a Boolean (as used with
 * Collection.removeIf); kind tells the call sites apart.
 */
public final class PredicateAdapter implements Predicate {
    public final Object target;
    public final byte kind;

    public PredicateAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return (Boolean) ((Function1) this.target).invoke(item);
    }
}
