/*
 * Bundles a serializer, a transform and a producer into one value, next to a process-wide set kept
 * in insertion order and a lock object, both held as statics.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ComponentHolder {
    public static final LinkedHashSet registry;
    public static final Object registryLock;
    public final Serializer2 serializer;
    public final UnaryFunction transform;
    public final Producer producer;

    static {
        registry = new LinkedHashSet();
        registryLock = new Object();
    }

    public ComponentHolder(Serializer2 serializer, UnaryFunction transform, Producer producer) {
        // getClass throws a NullPointerException when the serializer is null. The transform and
        // producer are stored without a check.
        serializer.getClass();
        this.serializer = serializer;
        this.transform = transform;
        this.producer = producer;
    }
}
