/*
 * Message type with no fields. One DEFAULT_INSTANCE is registered with Continuation2 when the
 * class loads, and dynamicMethod answers numbered requests for the cached initialization byte, raw
 * schema info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ProtoMessage10 extends MessageLiteBase {
    private static final ProtoMessage10 DEFAULT_INSTANCE = new ProtoMessage10();
    /**
     * Starts at 2; the default branch of dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static  {
        Continuation2.registerDefaultInstance(ProtoMessage10.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage10 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Continuation2 arg) {
        // Dispatches on method - 1. Value 0 reads the cached byte, 2 returns info with an empty
        // string and no objects, 3 a new message, 4 a builder and 5 the default. Any other value,
        // for example 1, stores 1 if arg is non-null and 0 otherwise, then returns null.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            default: {
                this.memoizedIsInitialized = ((byte)(arg == null ? 0 : 1));
                return null;
            }
            case 2: {
                return new ProtoRawInfo(ProtoMessage10.DEFAULT_INSTANCE, "", null);
            }
            case 3: {
                return new ProtoMessage10();
            }
            case 4: {
                return new ProtoMessage10Builder(ProtoMessage10.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage10.DEFAULT_INSTANCE;
            }
        }
    }
}
