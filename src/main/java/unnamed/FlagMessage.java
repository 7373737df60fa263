/*
 * Holds two boolean flags in a lite message. A shared default instance answers schema, creation
 * and builder requests through dispatch. dispatch picks its return value by a numeric method code.
 */
package unnamed;

public final class FlagMessage extends LiteMessage implements LiteMessageContract {
    private static final FlagMessage defaultInstance = new FlagMessage();
    // Field names are resolved reflectively by the message schema.
    private boolean zza;
    private boolean zze;

    @Override
    public final Object dispatch(int method, LiteMessage arg) {
        // Codes are shifted down by one. Code 1 returns byte 1, codes 2 and any unlisted code
        // return null, and code 6 returns the shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new FlagMessage();
            case 4:
                return new FlagMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    public final boolean getFirstFlag() {
        return this.zza;
    }

    public final void setFirstFlag(boolean value) {
        this.zza = value;
    }

    public final boolean getSecondFlag() {
        return this.zze;
    }

    public final void setSecondFlag(boolean value) {
        this.zze = value;
    }

    public static FlagMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Static initializers run in textual order, so defaultInstance is already assigned when
        // this registers it.
        LiteMessage.registerDefault(FlagMessage.class, defaultInstance);
    }

    public static FlagMessageBuilder newBuilder() {
        return (FlagMessageBuilder) defaultInstance.createBuilder();
    }
}
