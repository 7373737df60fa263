package unnamed;

/**
 * Where the app was installed from, as FeatureFlagRegistry.getInstallSource finds it: the
 * installer's package (null when none is recorded) and its kind.
 */
public final class InstallSource {
    public static final int PLAY_STORE = 1;
    public static final int AMAZON_APPSTORE = 2;
    public static final int OTHER_INSTALLER = 3;
    public static final int NO_INSTALLER = 4;
    public static final int NOT_FOUND = 5;

    public final int type;
    public final String installerName;

    public InstallSource(int type, String installerName) {
        this.type = type;
        this.installerName = installerName;
    }

    /** The name analytics reports for a kind of install source. */
    public static String typeName(int type) {
        switch (type) {
            case PLAY_STORE:
                return "PLAY_STORE";
            case AMAZON_APPSTORE:
                return "AMAZON_APPSTORE";
            case OTHER_INSTALLER:
                return "OTHER_INSTALLER";
            case NO_INSTALLER:
                return "NO_INSTALLER";
            case NOT_FOUND:
                return "NOT_FOUND";
            default:
                throw new IllegalArgumentException("Unknown install source " + type);
        }
    }
}
