/*
 * Message type reached through dispatch; the default instance is built and registered with
 * Continuation2 when the class loads.
 */
package unnamed;

public final class TokenMessage extends Continuation2 implements MessageContract {
    private static final TokenMessage DEFAULT_INSTANCE;
    private int bitField;
    private TokenPayload payload;
    private byte memoizedIsInitialized = 2;

    static {
        TokenMessage defaultInstance = new TokenMessage();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefault(TokenMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int operation, Continuation2 capability) {
        // Operation 1 returns the stored byte, 3 descriptor info, 4 a new instance, 5 a
        // ProtoDefaultInstance and 6 the default. Any other operation writes 0 or 1 into
        // memoizedIsInitialized, depending on whether capability is null.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TokenMessage();
            case 4:
                return new ProtoDefaultInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = capability == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
