/*
 * ProtoMessage9 is a protocol-buffer message with a repeated items list and several sub-message
 * fields. One default instance is built and registered when the class loads; parsing, builders and
 * dispatch all start from it. dispatch answers the message runtime's calls by a 1-based method
 * index.
 */
package unnamed;

import com.google.android.libraries.play.games.internal.zznw;
import com.google.android.libraries.play.games.internal.zzpp;

public final class ProtoMessage9 extends Continuation2 implements Function2 {
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts as the shared immutable empty list; addItems copies it before its first write.
     */
    private ProtoList items_ = EmptyProtoList.EMPTY;
    private NodeProperty property_;
    private NodeInfo info_;
    private NodeExtra extra_;
    private NodeDetail detail_;
    private NodeSection section_;
    private NodeAttachment attachment_;

    static {
        ProtoMessage9 defaultInstance = new ProtoMessage9();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefaultInstance(ProtoMessage9.class, defaultInstance);
    }

    /**
     * A parsed message that fails the initialization check is reported and null is returned; a
     * null parse result is returned as-is.
     */
    public static ProtoMessage9 parseFrom(byte[] data, SharedInstanceHolder registry) throws zznw {
        Continuation2 message = Continuation2.parsePartial(DEFAULT_INSTANCE, data, data.length, registry);
        if (message != null && !Continuation2.isInitialized(message, true)) {
            ErrorReporter.report((new zzpp()).getMessage());
            return null;
        } else {
            return (ProtoMessage9) message;
        }
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts at 2; method 1 returns it, and any index other than 1 and 3 to 6 overwrites it with 1
     * for a non-null arg or 0 for null.
     */
    private byte memoizedIsInitialized = 2;

    // Selects the operation by its 1-based method index.
    @Override
    public final Object dispatch(int method, Continuation2 arg) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // Method 3 returns the schema info object built from the default instance.
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoMessage9.class, "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage9();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }


    public final void addItems(ProtoMessage9 item) {
        ProtoList list = this.items_;
        // A list that is not mutable is first copied with double its size as capacity (3 items
        // gives 6) and stored, so later adds write in place.
        if (!((AbstractProtoList) list).mutable) {
            list = list.copyWithCapacity(list.size() << 1);
            this.items_ = list;
        }
        list.add(item);
    }

    public final void clearItems() {
        // Points back to the shared empty list rather than clearing the current one.
        this.items_ = EmptyProtoList.EMPTY;
    }

}
