/*
 * A protobuf message with one int field, version, field number 1, built on Tink's shaded protobuf
 * runtime. It keeps one default instance, handed to the base class when the class loads, and
 * parseFrom parses through that instance. The h override answers the runtime's numbered requests
 * for schema info, new instances, builders and a parser.
 */
package unnamed;

public final class VersionMessage extends com.google.crypto.tink.shaded.protobuf.d {
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();

    /**
     * This defaults to 0 and has no setter here; the runtime fills it through the schema info that
     * names version_.
     */
    private int version_;

    static {
        com.google.crypto.tink.shaded.protobuf.d.t(VersionMessage.class, DEFAULT_INSTANCE);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(ProtoBytes data, ProtoExtensions registry) {
        return (VersionMessage) com.google.crypto.tink.shaded.protobuf.d.r(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object h(int method) {
        // getTagType maps the request code to the cases below: 0 returns the byte 1, 2 the schema
        // naming the version_ field, 3 a new message, 4 a builder, 5 the default instance and 6
        // the shared parser.
        switch (PrefsReader.getTagType(method)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"version_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new VersionMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE, (byte) 1);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Parser is created lazily with double-checked locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        // The second check under the lock means two threads that both passed the
                        // first check create only one parser, and the volatile field makes the
                        // stored parser visible to other threads.
                        if (parser == null) {
                            parser = new ProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return version_;
    }
}
