/*
 * Protobuf-lite style message holding a payload and a duration in microseconds, with presence
 * tracked in bitField. A shared default instance is created and registered in the static block.
 * Builders come from that default, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoRequest extends Continuation2 implements Function2 {
    private static final ProtoRequest DEFAULT_INSTANCE;
    private int bitField;
    private long durationMicros_;
    private PayloadMessage payload_;
    /**
     * Starts at 2 and is overwritten with 0 or 1 by the default branch of dynamicMethod.
     */
    private byte memoizedInitialized = 2;

    static {
        ProtoRequest req = new ProtoRequest();
        DEFAULT_INSTANCE = req;
        Continuation2.registerDefault(ProtoRequest.class, req);
    }

    public static ProtoRequestBuilder newBuilder() {
        return (ProtoRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Continuation2 message) {
        // The request code is shifted down by one, so i = 1 reads the memo, i = 4 creates an
        // instance and i = 6 returns the default. i = 2 falls to default.
        switch (i - 1) {
            case 0:
                return memoizedInitialized;
            case 2:
                Object[] objArr = {"", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoRequest();
            case 4:
                return new ProtoRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null message records 0; any other message records 1, which case 0 later
                // returns.
                memoizedInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final void setPayload(PayloadMessage request) {
        this.payload_ = request;
        // Bit 1 marks the payload as set.
        this.bitField |= 1;
    }

    public final void setDurationMicros(long value) {
        // Bit 2 marks the duration as set.
        this.bitField |= 2;
        this.durationMicros_ = value;
    }
}
