/*
 * A Closeable sink for values tagged by index. writeDouble takes the value before the index, and
 * writeInt takes only an index.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeLong(int index, long value);

    void writeDouble(double value, int index);

    void writeString(int index, String value);

    void writeBytes(int index, byte[] value);

    void writeInt(int index);
}
