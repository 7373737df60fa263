/*
 * Message type reached through dispatch; its default instance is created and registered with
 * Continuation2 when the class loads.
 */
package unnamed;

public final class StatusMessage extends Continuation2 implements MessageContract {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private int bitField;
    private StatusDetail detail;
    private StatusInfo info;

    static {
        Continuation2.registerDefault(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int operation, Continuation2 capability) {
        // The operation is shifted down by one: 1 gives 1, 4 a new instance, 5 a builder on the
        // default and 6 the default itself. Anything else gives null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 5:
                return DEFAULT_INSTANCE;
            case 3:
                return new StatusMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
