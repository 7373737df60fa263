/*
 * Record with name, version and label strings that start empty, a timestamp starting at 0 and a
 * bit field. dynamicMethod answers int codes: 1 yields the byte 1, 3 a ProtoRawInfo over the
 * shared default, 4 a new record, 5 a SuspendLambdaImpl, 6 the default, anything else null.
 */
package unnamed;

public final class ProtoRecord extends Continuation2 implements MessageContract {
    private int bitField;

    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    private String name = "";

    private String version = "";

    private String label = "";

    private long timestamp;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Continuation2 args) {
        return switch (methodToInvoke) {
            case 1 : yield (byte) 1;
            case 3 : {
                yield new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 4 : {
                yield new ProtoRecord();
            }
            case 5 : {
                yield new SuspendLambdaImpl(DEFAULT_INSTANCE);
            }
            case 6 : {
                yield DEFAULT_INSTANCE;
            }
            default : yield null;
        };
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered.
        Continuation2.registerDefault(ProtoRecord.class, DEFAULT_INSTANCE);
    }

}
