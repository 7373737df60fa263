/*
 * Protocol-buffer style message with two timestamps, a client info field and a single payload slot
 * that holds one of several payload types. A default instance is created and registered when the
 * class loads, and builders are made from it. dynamicMethod answers the base class's numbered
 * requests for the schema, new instances, builders and the initialization flag.
 */
package unnamed;

public final class AndroidEventMessage extends Continuation2 implements Function2 {
    private static final AndroidEventMessage DEFAULT_INSTANCE;

    private long firstTimestamp_;
    private long lastTimestamp_;
    /**
     * Tells which payload type value_ holds: 0 means none, and the setters below use 3 and 5.
     */
    private int valueCase_;
    private Object value_;
    /**
     * Presence bits: 1 for the first timestamp, 2 for the last timestamp, 4 for client info.
     */
    private int bitField0_;
    private ClientInfo clientInfo_;
    /**
     * Cached initialization result, starting at 2; the default branch of dynamicMethod overwrites
     * it with 0 or 1.
     */
    private byte memoizedIsInitialized;

    static {
        // Registration happens at class load, so DEFAULT_INSTANCE is set before newBuilder or
        // dynamicMethod can read it.
        AndroidEventMessage aEM = new AndroidEventMessage();
        DEFAULT_INSTANCE = aEM;
        Continuation2.registerDefaultInstance(AndroidEventMessage.class, aEM);
    }

    public AndroidEventMessage() {
        this.valueCase_ = 0;
        this.memoizedIsInitialized = (byte) 2;
    }

    public static AndroidEventMessageBuilder newBuilder() {
        AndroidEventMessageBuilder builder = (AndroidEventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Continuation2 arg1) {
        // The request code is shifted down by one: code 1 returns the cached flag, 3 the schema, 4
        // a new message, 5 a builder, 6 the default instance. Every other code, 2 included,
        // records whether arg1 was null and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ProtoRequest.class, SecondaryEventPayload.class, AltEventPayload.class, ExtraEventPayload.class, "", ClientInfoDetail.class});
            case 3:
                return new AndroidEventMessage();
            case 4:
                return new AndroidEventMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final void setFirstTimestamp(long value) {
        this.bitField0_ |= 1;
        this.firstTimestamp_ = value;
    }

    public final void setLastTimestamp(long value) {
        this.bitField0_ |= 2;
        this.lastTimestamp_ = value;
    }

    public final void setEventPayload(ProtoRequest value) {
        // Both payload setters share value_ and valueCase_, so setting one payload replaces
        // whichever one was held before.
        this.value_ = value;
        this.valueCase_ = 3;
    }

    public final void setEventPayloadAlt(AltEventPayload value) {
        this.value_ = value;
        this.valueCase_ = 5;
    }

    public final void setClientInfo(ClientInfo value) {
        this.clientInfo_ = value;
        this.bitField0_ |= 4;
    }
}
