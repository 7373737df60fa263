/*
 * Protobuf-lite style message with one shared default instance, created and registered with
 * Continuation2 in the static block before any dynamicMethod call can return it, and used again
 * for its raw info and builder.
 */
package unnamed;

public final class ConfigMessage3 extends Continuation2 implements ProtoLiteMessageOrBuilder {

    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private ProtoMessage6 settings_;
    private int version_;
    private ProtoList unknownFields = EmptyProtoList.EMPTY;
    private int bitField0_;

    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }

    @Override // unnamed.Continuation2
    public final Object dynamicMethod(int method, Continuation2 arg) {

        // Switches on method minus one: method 1 gives byte 1, 3 raw info over the default
        // instance, 4 a new instance, 5 a builder, and 6 the shared default; any other value,
        // including 2, gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ConfigEntry.class, "", ""};
                ConfigMessage3 defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance,
                        "", objArr);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;

        }
    }
}
