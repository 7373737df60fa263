package unnamed;

public final class ProtoMessageLite extends MessageBase {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;
    static {
        DEFAULT_INSTANCE = new ProtoMessageLite();
        Continuation2.registerDefaultInstance(
                ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int what, Continuation2 arg) {
        switch (what - 1) {
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new ProtoMessageLiteBuilder(DEFAULT_INSTANCE);
            case 2:
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0004\u0000", null);
            case 3:
                return new ProtoMessageLite();
            case 0:
                return memoizedIsInitialized;
            default:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}
