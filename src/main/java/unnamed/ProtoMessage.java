/*
 * A message type whose static default instance is registered when the class loads. dynamicMethod
 * answers by request number: the memoized initialization byte, raw field info, a new instance, a
 * worker wrapping the default, or the default itself.
 */
package unnamed;

public final class ProtoMessage extends Continuation2 implements Function2 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0;
    private boolean flag;
    /**
     * The value 2 means initialization is not yet memoized; the default branch of dynamicMethod
     * replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = (byte)2;
    private ProtoList fields = EmptyProtoList.EMPTY;
    private FieldInfo field;

    @Override
    public final Object dynamicMethod(int method, Continuation2 continuation) {
        switch(method) {
            case 1:
                Object worker = memoizedIsInitialized;
                return worker;
            case 3:
                worker = new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SubMessage.class, "", ""});
                return worker;
            case 4:
                return new ProtoMessage();
            case 5:
                WriteableWorker worker1 = new WriteableWorker(DEFAULT_INSTANCE);
                return worker1;
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any number not listed, such as 2, stores 1 when a continuation is passed and 0
                // for null, then returns null.
                memoizedIsInitialized = (byte) ((continuation == null) ? 0 : 1);
                return null;
        }
    }

    static {
        // This runs after DEFAULT_INSTANCE is built, so the registered instance is never null.
        Continuation2.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

}
