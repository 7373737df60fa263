/*
 * Message class whose behaviour is reached through dispatch; a shared default instance is built
 * and registered with Continuation2 when the class loads.
 */
package unnamed;

public final class ConfigMessage extends Continuation2 implements MessageContract {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int flags;
    private byte memoizedIsInitialized;
    private String name;
    private int version;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefault(ConfigMessage.class, defaultInstance);
    }

    public ConfigMessage() {
        // Starts at 2 and stays there until the default dispatch branch writes 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
        this.name = "";
        this.version = 1;
    }

    @Override
    public final Object dispatch(int operation, Continuation2 capability) {
        // Cases are the operation minus one: operation 1 returns the stored byte, 4 a new instance
        // and 6 the default. Operation 2 and any unlisted value fall to the default branch.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoFieldD.descriptorOne, "", ProtoFieldD.descriptorTwo});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ProtoDefaultInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = capability == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
