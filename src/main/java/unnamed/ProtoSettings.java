/*
 * Protobuf-lite style message with a single untyped value and a registered default instance.
 * dynamicMethod answers the runtime's numbered requests much like other generated messages, but
 * keeps no memo.
 */
package unnamed;

public final class ProtoSettings extends Continuation2 implements Function2 {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField = 0;
    private Object value;

    static {
        ProtoSettings settings = new ProtoSettings();
        DEFAULT_INSTANCE = settings;
        Continuation2.registerDefault(ProtoSettings.class, settings);
    }

    @Override
    public final Object dynamicMethod(int i, Continuation2 message) {
        switch (i - 1) {
            case 0:
                // Always reports the message as initialized, with no memo field.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                // The builder returned here is a SuspendLambdaImpl wrapping the default instance.
                return new SuspendLambdaImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Unlike ProtoRequest, the default branch stores nothing.
                return null;
        }
    }
}
