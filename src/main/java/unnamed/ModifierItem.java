package unnamed;

import java.util.Comparator;

/**
 * A change applied to an item over update time.
 */
public interface ModifierItem<T> {
    /** Longest first, so a parallel group is led by the modifier that ends last. */
    Comparator<ModifierItem> COMPARATOR = (first, second) -> Float.compare(second.getDuration(), first.getDuration());

    /** Advances by up to delta seconds and returns the seconds actually used. */
    float update(T item, float delta);

    float getDuration();

    void reset();

    boolean isFinished();
}
