/*
 * Orders Comparable values by their own compareTo, as a serializable singleton whose reverse is
 * ReverseNaturalOrdering.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends Ordering implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    public NaturalOrdering() {
        super(0);
    }

    /**
     * Deserialization hands back the shared INSTANCE instead of a second object.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o, Object o1) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o1;
        // These getClass() calls throw NullPointerException for a null argument before compareTo
        // is reached.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Ordering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
