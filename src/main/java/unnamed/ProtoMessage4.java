/*
 * Message type with one shared default instance, which is created and registered with
 * Continuation2 when the class loads; dynamicMethod answers numbered requests about it.
 */
package unnamed;

public final class ProtoMessage4 extends Continuation2 implements MessageContract {
    final private static ProtoMessage4 DEFAULT_INSTANCE;

    private int bitField0;
    private FieldInfo firstField;
    private FieldInfo secondField;

    @Override
    public final Object dynamicMethod(int method, Continuation2 arg) {
        // Requests are numbered from 1, so method 4 gives lookupValue 3 and a fresh instance,
        // while method 6 returns the shared default.
        int lookupValue = method - 1;

        switch (lookupValue) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The instance must exist before registration so the registry is given a non-null default.
        DEFAULT_INSTANCE = new ProtoMessage4();

        Continuation2.registerDefault(ProtoMessage4.class, DEFAULT_INSTANCE);
    }
}
