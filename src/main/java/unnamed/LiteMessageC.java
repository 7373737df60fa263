/*
 * A message class holding a type_ object and a bit field, registered as its default instance with
 * Continuation2 when the class initializes.
 */
package unnamed;

public final class LiteMessageC extends Continuation2 implements Function2 {
    private static final LiteMessageC DEFAULT_INSTANCE;
    private Object type_;
    private int bitField0_ = 0;

    static {
        LiteMessageC defaultInstance = new LiteMessageC();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefaultInstance(LiteMessageC.class, defaultInstance);
    }

    @Override // unnamed.Continuation2
    public final Object invokeMethod(int method, Continuation2 arg) {
        // Requests count from 1: 1 gives byte 1, 2 null, 3 a ProtoRawInfo over the default
        // instance, 4 a new instance, 5 a OneofMessageBuilder, 6 the default instance, and any
        // other value null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ProtoFieldD.MESSAGE_C_VERIFIER};
                LiteMessageC instance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(instance, "", objArr);
            case 3:
                return new LiteMessageC();
            case 4:
                Object Function0 = new OneofMessageBuilder(DEFAULT_INSTANCE);
                return Function0;
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
