/*
 * Protocol-buffer message type whose single shared default instance is created and registered when
 * the class loads. dispatchMethod answers runtime requests by numeric code: memoized
 * initialization state, layout info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ProtoMessage7 extends Continuation2 implements ProtoMessageLike {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigMessage config_;
    private byte memoizedIsInitialized = 2;
    private ProtoList fields_;
    private ProtoList extensions_;

    static {
        ProtoMessage7 defaultInstance = new ProtoMessage7();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefaultInstance(ProtoMessage7.class, defaultInstance);
    }

    public ProtoMessage7() {
        // Both repeated fields start as the shared empty list instead of a new list for each
        // instance.
        ProtoList emptyProtobufList = EmptyProtoList.EMPTY;
        this.fields_ = emptyProtobufList;
        this.extensions_ = emptyProtobufList;
    }

    @Override
    public final Object dispatchMethod(int i, Continuation2 continuation2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoSettings3.class, "", "", NestedEntry.class});
        }
        if (i2 == 3) {
            return new ProtoMessage7();
        }
        if (i2 == 4) {
            return new ProtoBuilder7(DEFAULT_INSTANCE);
        }
        // Any code not listed above, such as i = 2, stores 1 when continuation2 is non-null and 0
        // otherwise, then returns null. The byte stays at its starting value of 2 until this
        // happens.
        if (i2 != 5) {
            this.memoizedIsInitialized = continuation2 == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
