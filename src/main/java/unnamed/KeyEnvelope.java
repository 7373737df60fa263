/*
 * A generated protobuf message that holds a version number, key bytes and an optional parameters
 * message. A shared default instance, registered when the class loads, backs the parser, builder
 * and parse entry points. The runtime calls h to get message info, new instances, builders and the
 * parser.
 */
package unnamed;

public final class KeyEnvelope extends com.google.crypto.tink.shaded.protobuf.d {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyEnvelope DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private yz keyValue_ = yz.b;
    private KeyParams params_;
    private int version_;

    static {
        KeyEnvelope protoMessage = new KeyEnvelope();
        DEFAULT_INSTANCE = protoMessage;
        com.google.crypto.tink.shaded.protobuf.d.t(KeyEnvelope.class, protoMessage);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.k();
    }

    public static KeyEnvelopeBuilder newBuilder() {
        return (KeyEnvelopeBuilder) DEFAULT_INSTANCE.g();
    }

    public static KeyEnvelope parseFrom(yz input, w81 extensionRegistry) {
        return (KeyEnvelope) com.google.crypto.tink.shaded.protobuf.d.r(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final yz getKeyValue() {
        return this.keyValue_;
    }

    public final void setKeyValue(KeyBytes value) {
        keyValue_ = value;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // An unset params field reads as the default KeyParams instead of null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final void setParams(KeyParams params) {
        params_ = params;
        // Bit 0 of bitField0_ records that params was set explicitly.
        this.bitField0_ |= 1;
    }

    public final int getVersion() {
        return version_;
    }

    // Generated-message operations, selected by the ordinal of the requested method
    @Override
    public final Object h(int method) {
        // Ordinal 0 answers the initialized check with 1. Ordinals 2 to 6 give, in order, the
        // message info, a new message, a builder, the default instance and the parser. Any other
        // ordinal throws NullPointerException.
        int dispatch = MapBuilder.ordinal(method);
        if (dispatch != 0) {
            switch (dispatch) {
                case 2: {
                    // These strings must match the private field names declared above.
                    Object[] objs = new Object[]{"bitField0_", "version_", "keyValue_", "params_"};
                    KeyEnvelope s = DEFAULT_INSTANCE;

                    return new ui3(s, "", objs);
                }
                case 3:
                    return new KeyEnvelope();
                case 4:
                    return new KeyEnvelopeBuilder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser p = PARSER;
                    // Double-checked locking on the volatile PARSER creates a single parser even
                    // when threads race here.
                    if (p == null) {
                        synchronized(KeyEnvelope.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new ProtoParser();
                                PARSER = p;
                            }
                        }
                    }

                    return p;
                default:
                    throw null;
            }
        } else {
            return (byte)1;
        }
    }
}
