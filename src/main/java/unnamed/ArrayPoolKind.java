/*
 * Describes a pooled primitive array type by a tag byte, giving its length, bytes per element and
 * pool name.
 */
package unnamed;

public final class ArrayPoolKind {

    // 0: byte, otherwise int
    public final byte kind;

    public ArrayPoolKind(byte kind) {
        this.kind = kind;
    }

    /**
     * Casts by kind, so an array of the other type throws ClassCastException.
     */
    public final int lengthOf(Object obj) {
        return switch (kind) {
            case 0 -> ((byte[]) obj).length;
            default -> ((int[]) obj).length;
        };
    }

    public final int elementSize() {
        return switch (kind) {
            case 0 -> 1;
            default -> 4;
        };
    }

    public final String poolName() {
        return switch (kind) {
            case 0 -> "ByteArrayPool";
            default -> "IntegerArrayPool";
        };
    }
}
