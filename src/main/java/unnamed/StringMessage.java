/*
 * Message class with one string field whose dynamicMethod dispatches on a numeric selector,
 * returning field-layout info, new or default instances, or an initialization flag that is always
 * 1.
 */
package unnamed;

public final class StringMessage
extends Continuation2
implements Function2 {
    private static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    private int zza;
    private Object zzf;
    private int zze = 0;
    private String zzg = "";

    static {
        Continuation2.registerDefaultInstance(StringMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Continuation2 arg) {
        // The selector is shifted down by one. Method 1 returns 1 as a byte, 3 the field-layout
        // info, 4 a new instance, 5 a ProtoDefaultInstance wrapping the default, and 6 the shared
        // default. Any other selector returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoDefaultInstance(DEFAULT_INSTANCE);
                }
                return new StringMessage();
            }
            Object[] objectArray = new Object[]{"", "", "", ProtoFieldD.A, ""};
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte)1;
    }
}
