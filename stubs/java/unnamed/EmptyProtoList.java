// Stand-in for protobuf-lite's empty ProtobufArrayList (the served runtime keeps it
// package-private): an empty, immutable ProtoList; sliceFrom gives a new mutable list.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

public final class EmptyProtoList extends AbstractList implements ProtoList {
    public static final EmptyProtoList EMPTY = new EmptyProtoList();

    private EmptyProtoList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public ProtoList sliceFrom(int expectedListSize) {
        return new Slice(expectedListSize);
    }

    private static final class Slice extends ArrayList implements ProtoList {
        Slice(int capacity) {
            super(capacity);
        }

        @Override
        public ProtoList sliceFrom(int expectedListSize) {
            Slice copy = new Slice(Math.max(expectedListSize, size()));
            copy.addAll(this);
            return copy;
        }
    }
}
