/*
 * Message type reached through dispatch, with a default instance registered with Continuation2
 * when the class loads.
 */
package unnamed;

public final class ScaleMessage extends Continuation2 implements MessageContract {
    /**
     * The field initializer runs before the static block, so registration never sees null.
     */
    private static final ScaleMessage DEFAULT_INSTANCE = new ScaleMessage();
    private int bitField;
    private float scale;
    private int widthPx;
    private int heightPx;

    static {
        Continuation2.registerDefault(ScaleMessage.class, DEFAULT_INSTANCE);
    }

    public ScaleMessage() {}

    @Override
    public final Object dispatch(int operation, Continuation2 capability) {
        switch (operation - 1) {
            case 0:
                // Operation 1 always reports 1 and reads no stored state; operation 2 and unlisted
                // values return null.
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 5:
                return DEFAULT_INSTANCE;
            case 3:
                return new ScaleMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
