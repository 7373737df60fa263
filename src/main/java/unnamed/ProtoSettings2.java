/*
 * Message class whose fields have no accessors here, because the base class reads and writes them.
 * A default instance is registered once at class load. dynamicMethod returns that instance, fresh
 * instances, builders or the field schema according to an operation number.
 */
package unnamed;

public final class ProtoSettings2 extends Continuation2 implements Function2
{
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    // Fields are accessed through the schema built in dynamicMethod.
    private int bitField0;
    private SettingsProto settings;
    private double scale;
    private int primaryCode;
    private int secondaryCode;
    private int tertiaryCode;
    private int extraCode;
    private ByteStringValue rawBytes;
    
    static {
        Continuation2.registerDefault(ProtoSettings2.class, DEFAULT_INSTANCE = new ProtoSettings2());
    }
    
    public ProtoSettings2() {
        super();
        // rawBytes starts as the shared empty byte string, never null. The other fields keep their
        // Java zero or null defaults.
        this.rawBytes = ByteStringValue.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Continuation2 continuation2) {
        // Numbering is offset by one, as in ProtoRequest2. 1 returns the byte 1, 3 the schema
        // info, 4 a new instance, 5 a builder and 6 the default instance; 2 and any other number
        // return null.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return ProtoSettings2.DEFAULT_INSTANCE;
                    }
                    else {
                        return new ProtoSettings2Builder(ProtoSettings2.DEFAULT_INSTANCE);
                    }
                }
                else {
                    return new ProtoSettings2();
                }
            }
            else {
                final ProtoSettings2 default_INSTANCE = ProtoSettings2.DEFAULT_INSTANCE;
                return new ProtoRawInfo(default_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "" });
            }
        }
        else {
            return (byte)1;
        }
    }
}
