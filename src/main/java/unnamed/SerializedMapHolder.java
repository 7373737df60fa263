/*
 * Serializes a MapBuilder-built map as a flags byte of 0, the entry count, then each key and value
 * object in iteration order. readExternal reads that same layout back into a new MapBuilder sized
 * to the count and stores what build returns. After deserialization, readResolve hands back that
 * map in place of this holder.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.Map;

public final class SerializedMapHolder implements Externalizable {
    public MapBuilder map;

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        byte flags = objectInput.readByte();
        // Any non-zero flags byte is rejected, so only the layout writeExternal produces is read.
        if (flags != 0) {
            throw new InvalidObjectException(MessageFormatter.concatInt(flags, "Unsupported flags value: "));
        }

        int size = objectInput.readInt();
        if (size >= 0) {
            MapBuilder builder = new MapBuilder(size);
            for (int i = 0; i < size; i++) {
                Object key = objectInput.readObject();
                Object value = objectInput.readObject();
                builder.put(key, value);
            }
            this.map = builder.build();
        } else {
            // A negative count goes to Logger2.reportIllegal and no map is built.
            Logger2.reportIllegal(size, "Illegal size value: ");
        }
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeByte(0);
        objectOutput.writeInt(this.map.size);
        Iterator iterator = this.map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            objectOutput.writeObject(entry.getKey());
            objectOutput.writeObject(entry.getValue());
        }
    }

    /**
     * Java serialization calls this private method after readExternal, so the reader receives the
     * map rather than the holder.
     */
    private final Object readResolve() {
        return this.map;
    }
}
