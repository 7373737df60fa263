/*
 * Pairs a type code, narrowed to a byte (200 becomes -56), with a timestamp.
 */
package unnamed;

public final class TypedTimestamp {

    public final byte type;
    public final long timestamp;

    public TypedTimestamp(int type, long timestamp) {
        this.type = (byte)type;
        this.timestamp = timestamp;
    }
}
