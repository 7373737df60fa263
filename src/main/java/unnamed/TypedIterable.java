/*
 * An iterable whose type byte picks the iterator it hands out, each built over this object's
 * source and argument. Type 0 gives a SourceIterator, type 1 a SourceIterator variant, type 2 a
 * ChainIterator and type 3 a sorted snapshot. Any other value, including the 4 set by the
 * transform constructor, gives a SequenceIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TypedIterable implements ElementSource {
    // Selects which iterator this instance produces.
    public final byte type;
    public final Object source;
    public final Object argument;

    public TypedIterable(ElementSource source, Transform transform) {
        type = 4;
        // A null source fails at once with NullPointerException.
        source.getClass();
        this.source = source;
        this.argument = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (type) {
            case 0:
                return new SourceIterator(this);
            case 1:
                return new SourceIterator(this, (byte) 0);
            case 2:
                return new ChainIterator(this);
            case 3:
                {
                    // Drains the FilteringIterable source into a list, sorts it with the
                    // comparator held in argument, and iterates that copy. All elements are read
                    // before the first is returned, and later changes to the source are not seen.
                    FilteringIterable iterable = (FilteringIterable) this.source;
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = iterable.iterator();
                    while (true) {
                        FilteringIterator filtering = (FilteringIterator) iterator;
                        if (!filtering.hasNext()) {
                            break;
                        }
                        list.add(filtering.next());
                    }
                    CollectionsUtil.sortWith(list, (com.inmobi.media.ce0) argument);
                    return list.iterator();
                }
            default:
                return new SequenceIterator(this);
        }
    }

    public TypedIterable(Object source, Object argument, byte type) {
        this.type = type;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Type 1 over a transport backend, with the function stored as argument.
     */
    public TypedIterable(TransportBackend backend, ByteFunction function) {
        type = 1;
        Defaults defaults = Defaults.instance;
        this.source = backend;
        this.argument = function;
    }
}
