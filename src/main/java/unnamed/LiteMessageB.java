/*
 * A message class with a name, a time field and a stats list that starts as the shared
 * EmptyProtoList.EMPTY; it registers its default instance with Continuation2 when the class
 * initializes.
 */
package unnamed;

public final class LiteMessageB extends Continuation2 implements Function2 {
    private static final LiteMessageB DEFAULT_INSTANCE;
    private int bitField0_;
    private long firstSeenTimeUsec_;
    private int cachedSize_;
    private String name_ = "";
    private ProtoList stats_ = EmptyProtoList.EMPTY;

    static {
        LiteMessageB defaultInstance = new LiteMessageB();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefaultInstance(LiteMessageB.class, defaultInstance);
    }

    @Override // unnamed.Continuation2
    public final Object invokeMethod(int method, Continuation2 arg) {
        // Requests count from 1: 1 gives byte 1, 2 null, 3 a ProtoRawInfo over the default
        // instance whose array ends with MESSAGE_B_VERIFIER, 4 a new instance, 5 a MessageBuilder,
        // 6 the default instance, others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", ProtoFieldD.MESSAGE_B_VERIFIER};
                LiteMessageB instance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(instance, "", objArr);
            case 3:
                return new LiteMessageB();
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
