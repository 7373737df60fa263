/*
 * Message class whose dynamicMethod dispatches on a numeric selector. It reports or records a
 * memoized initialization flag, builds the field-layout info, creates new instances, or returns
 * the shared default instance registered in the static block.
 */
package unnamed;

public final class ConfigMessage2
extends Continuation2
implements Function2 {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int zza;
    private Object zzf;
    private ProtoSubMessage zzg;
    private int zze = 0;
    private byte memoizedInitialized = (byte)2;

    static {
        Continuation2.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Continuation2 arg) {
        // The selector is shifted down by one. Method 1 returns the flag, 3 the field-layout info,
        // 4 a new instance, 5 a ProtoDefaultInstance wrapping the default, and 6 the default
        // itself. Any other selector, such as 2, records the flag.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            // A null argument records 0 and any other records 1; until then the
                            // flag holds its initial 2.
                            memoizedInitialized = arg == null ? (byte)0 : (byte)1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoDefaultInstance(DEFAULT_INSTANCE);
                }
                return new ConfigMessage2();
            }
            Object[] objectArray = new Object[]{"", "", "", ProtoFieldA.class, ProtoFieldB.class, ProtoFieldC.class, ""};
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return memoizedInitialized;
    }
}
