/*
 * A message type that answers its runtime's dynamicMethod requests and registers a shared default
 * instance at class load.
 */
package unnamed;

public final class MessageData extends Continuation2 implements Function2 {
    private static final MessageData DEFAULT_INSTANCE = new MessageData();
    private ConfigData config_;
    private int bitField0_;
    private long timestamp_;
    private int count_;

    @Override
    public final Object dynamicMethod(int dynamicMethodMode, Continuation2 args) {
        // Mode is shifted down by one: 1 gives byte 1, 3 schema info, 4 a new instance, 5 a
        // builder, 6 the default; others null.
        switch (dynamicMethodMode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageData();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is already set here, since static initializers run in textual order.
        Continuation2.registerDefault(MessageData.class, DEFAULT_INSTANCE);
    }
}
