/*
 * Immutable list over a fixed array. The first length slots of elements are its contents, exposed
 * directly as the backing range 0 to length, with one shared empty instance.
 */
package unnamed;

import java.util.Objects;

public final class rd6 extends ImmutableListBase {
  public static final rd6 EMPTY = new rd6(0, new Object[0]);
  public final transient Object[] elements;
  public final transient int length;

  public rd6(int length, Object[] elements) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    // Indexes are checked against length, not the array size, and null elements are rejected on
    // read.
    Checks.checkIndex(index, length);
    Object element = elements[index];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final Object[] backingArray() {
    return elements;
  }

  @Override
  public final int backingStart() {
    return 0;
  }

  @Override
  public final int copyInto(int offset, Object[] objects) {
    // Copies all elements into objects starting at offset and returns the next free slot; e.g.
    // offset 3 with length 4 returns 7.
    System.arraycopy(elements, 0, objects, offset, length);
    return offset + length;
  }

  @Override
  public final int backingEnd() {
    return length;
  }
}
