/*
 * An always-empty Timeline: size and count are 0, indexOf finds nothing, and get throws
 * IndexOutOfBoundsException for every index.
 */
package unnamed;

public final class EmptyList2 extends Timeline {

    @Override
    public final int indexOf(Object obj) {
        return -1;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int count() {
        return 0;
    }
}
