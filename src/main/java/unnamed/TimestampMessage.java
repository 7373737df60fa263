/*
 * Holds a start time, an end time and an int in a lite message. It answers schema, creation and
 * builder requests through dispatch, keyed by the same shifted method codes as other messages
 * here. parseFrom builds instances from a byte array.
 */
package unnamed;

import com.google.android.libraries.play.games.internal.zznw;
import com.google.android.libraries.play.games.internal.zzpp;

public final class TimestampMessage extends LiteMessage implements LiteMessageContract {
    private static final TimestampMessage defaultInstance = new TimestampMessage();
    // Field names are resolved reflectively by the message schema.
    private int zza;
    private long zzf;
    private long zze;

    @Override
    public final Object dispatch(int method, LiteMessage arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema's object array has three entries, one per declared field.
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new TimestampMessage();
            case 4:
                return new TimestampMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    public final long getEndTime() {
        return this.zze;
    }

    public final long getStartTime() {
        return this.zzf;
    }

    public static TimestampMessage parseFrom(byte[] bytes, ParseExtensions extensions) throws zznw {
        // A null parse result is returned as null. A non-null result that fails the isInitialized
        // check is passed to ParseErrors.fail, and this method then returns null.
        LiteMessage message = LiteMessage.parsePartial(defaultInstance, bytes, bytes.length, extensions);
        if (message != null && !LiteMessage.isInitialized(message, true)) {
            ParseErrors.fail(new zzpp().getMessage());
            return null;
        } else {
            return (TimestampMessage) message;
        }
    }

    static {
        LiteMessage.registerDefault(TimestampMessage.class, defaultInstance);
    }

    public TimestampMessage() {
        super();
        // On a new instance, getEndTime returns -1 while getStartTime returns 0.
        this.zze = -1L;
    }
}
