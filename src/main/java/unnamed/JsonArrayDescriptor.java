/*
 * Singleton serial descriptor for JSON arrays: it reports the list kind, a fixed serial name, one
 * element slot, no annotations and no nullability. Element index lookups and element descriptors
 * come from a list-like descriptor built around the element serializer's descriptor, and the
 * annotation and optional queries still pass the index to that delegate before answering with
 * their own fixed values.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE;
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    public final ListLikeDescriptor delegate;

    static {
        INSTANCE = new JsonArrayDescriptor();
    }

    public JsonArrayDescriptor() {
        // The element serializer's descriptor must be non-null; otherwise building INSTANCE during
        // class initialisation throws.
        this.delegate = new ListLikeDescriptor(Objects.requireNonNull(ElementSerializer.INSTANCE.getDescriptor()), (byte) 1);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public int getElementIndex(final String name) {
        // A null name fails here with a NullPointerException before the delegate sees it.
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public AtomicHelper getKind() {
        return SerialKinds.listKind;
    }

    @Override
    public int getElementsCount() {
        // A list has one element slot, and element names are the decimal index, so index 3 is
        // named "3".
        return 1;
    }

    @Override
    public String getElementName(int i) {
        return String.valueOf(i);
    }

    @Override
    public List getElementAnnotations(final int index) {
        // The delegate still gets the index, so any check it makes applies, but its answer is
        // dropped in favour of the empty list.
        this.delegate.getElementAnnotations(index);
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public List getAnnotations() {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isElementOptional(final int index) {
        // As with annotations, the delegate call runs first, and then every element is reported as
        // required.
        this.delegate.isElementOptional(index);
        return false;
    }
}
