package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The identity function over sequence elements (each element maps to itself), as Kotlin's
 * sequence flattening uses it.
 */
public final class SequenceIdentity implements Function1<Object, Object> {
    public static final SequenceIdentity INSTANCE = new SequenceIdentity();

    private SequenceIdentity() {
    }

    @Override
    public Object invoke(Object element) {
        return element;
    }
}
