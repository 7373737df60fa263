/*
 * A message class that registers its default instance with Continuation2 when the class
 * initializes and answers Continuation2's numbered requests in invokeMethod.
 */
package unnamed;

public final class LiteMessageA extends Continuation2 implements Function2 {
    private static final LiteMessageA DEFAULT_INSTANCE;
    private int bitField0_;
    private int id_;
    private int alpha_;

    static {
        LiteMessageA defaultInstance = new LiteMessageA();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefaultInstance(LiteMessageA.class, defaultInstance);
    }

    @Override // unnamed.Continuation2
    public final Object invokeMethod(int method, Continuation2 arg) {
        // Requests are numbered from 1: 1 returns byte 1, 2 returns null, 3 builds ProtoRawInfo
        // around the default instance, 4 a new instance, 5 a MessageBuilder, 6 the shared default
        // instance, and anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ProtoFieldD.MESSAGE_A_VERIFIER, ""};
                LiteMessageA instance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(instance, "", objArr);
            case 3:
                return new LiteMessageA();
            case 4:
                Object Function0 = new MessageBuilder(DEFAULT_INSTANCE);
                return Function0;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
