/*
 * Class with four private fields whose single default instance is created and registered with
 * Continuation2 when the class loads. invoke answers numbered requests: 1 returns byte 1, 3 a
 * ProtoRawInfo over the default instance, 4 a new instance, 5 a SettingsBuilder on the default,
 * and 6 the default itself. 2 and any other value return null.
 */
package unnamed;

public final class SettingsProto extends Continuation2 implements Function2 {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int flags;
    private Bucket primaryBucket;
    private Bucket secondaryBucket;
    private float scale;

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        Continuation2.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object invoke(int i, Continuation2 other) {
        // The numbers are one-based: i is shifted down by one, so i = 3 reaches case 2.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
