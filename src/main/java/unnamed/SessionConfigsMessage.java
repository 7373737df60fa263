/*
 * Message class with a session config, a bit field and two list fields. The static block builds
 * and registers the default instance at class load. dynamicMethod answers by methodToInvoke minus
 * one: 0 gives byte 1, 2 gives raw schema info, 3 a fresh instance, 4 a builder, 5 the shared
 * default. Anything else gives null.
 */
package unnamed;

public final class SessionConfigsMessage extends Continuation2 implements Function2 {
    private static final SessionConfigsMessage DEFAULT_INSTANCE;
    private SessionConfig sessionConfig;
    private int bitField0_;
    private ProtoList primaryList_ = EmptyProtoList.EMPTY;
    private ProtoList secondaryList_;

    static {
        SessionConfigsMessage instance = new SessionConfigsMessage();
        DEFAULT_INSTANCE = instance;
        Continuation2.registerDefaultInstance(SessionConfigsMessage.class, instance);
    }

    public SessionConfigsMessage() {
        // Both lists start as the same EMPTY list.
        this.secondaryList_ = this.primaryList_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Continuation2 p1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PrimaryEntry.class, "", SecondaryEntry.class, ""});
            case 3:
                return new SessionConfigsMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
