/*
 * Protobuf-lite message holding a key size and optional parameters, registered with the shaded
 * runtime through a default instance at class load. The runtime calls h with a method code to get
 * message info, a new instance, a builder, the default instance or a lazily created parser.
 * parseFrom and newBuilder both start from that default instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyFormat extends GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 0 records that params_ has been set.
     */
    private int bitField0_;
    private int keySize_;
    private KeyParams params_;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (KeyFormat) GeneratedMessageLite.parseFrom(KeyFormat.DEFAULT_INSTANCE, data, registry);
    }

    public final void setParams(KeyParams params) {
        this.params_ = params;
        this.bitField0_ |= 1;
    }

    @Override  // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object h(int method) {
        // Each index selects one runtime request. Case 0 answers with 1, and any index without a
        // case throws a NullPointerException through throw null.
        switch(MapBuilder.toIndex(method)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(KeyFormat.DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "keySize_", "params_"});
            }
            case 3: {
                return new KeyFormat();
            }
            case 4: {
                return new KeyFormatBuilder(KeyFormat.DEFAULT_INSTANCE);
            }
            case 5: {
                return KeyFormat.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile PARSER, so racing threads create only one
                // parser.
                MessageParser parser = KeyFormat.PARSER;
                if(parser == null) {
                    synchronized(KeyFormat.class) {
                        MessageParser localParser = KeyFormat.PARSER;
                        if(localParser == null) {
                            localParser = new ProtoParser();
                            KeyFormat.PARSER = localParser;
                        }
                        return localParser;
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // An unset params_ reads as the shared default instead of null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final void setKeySize(int keySize) {
        this.keySize_ = keySize;
    }
}
