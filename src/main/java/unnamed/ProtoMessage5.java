/*
 * Message type whose shared default instance is registered with Continuation2 when the class
 * loads. dispatchMethod answers by number: it returns the byte 1, a ProtoRawInfo built on the
 * default instance, a new instance, a ProtoDefaultInstance wrapper, or the default instance
 * itself, and null for any other number.
 */
package unnamed;

public final class ProtoMessage5 extends Continuation2 implements ProtoView {
    private static final ProtoMessage5 defaultInstance = new ProtoMessage5();
    private int bitField;
    private int count;
    private String description = "";
    private long timestamp;

    static {
        // Static initializers run in order, so the default instance already exists when it is
        // registered.
        Continuation2.registerDefault(ProtoMessage5.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToDispatch, Continuation2 arg) {
        // Subtracting 1 maps 1, 3, 4, 5 and 6 to these cases; 2, 7 and any other value fall to the
        // default and return null.
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] rawObjects = {"", "", "", ""};
                ProtoMessage5 proto = defaultInstance;
                return new ProtoRawInfo(proto, "", rawObjects);
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoDefaultInstance(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
