/*
 * Adapts a Date-producing delegate so reads yield a java.sql.Timestamp with the same millisecond
 * time, or null when the delegate returns null; writes hand the value to the delegate as is.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends TypeAdapter {

    public TimestampAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) {
        Date date = (Date) delegate.read(reader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) {
        // A value that is not a Timestamp fails this cast; null passes through to the delegate.
        Timestamp timestamp = (Timestamp) value;
        delegate.write(writer, timestamp);
    }

    public static final TimestampFactory TIMESTAMP_FACTORY = new TimestampFactory();
    public final TypeAdapter delegate;
}
