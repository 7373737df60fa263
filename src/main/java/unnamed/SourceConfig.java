package unnamed;

/** The player signed in to Play Games; AppSettings.markLoggedIn tracks it once per install. */
public final class SourceConfig extends SourceTagBase {
    public static final SourceConfig INSTANCE = new SourceConfig();

    private SourceConfig() {
    }

    @Override
    public final String sourceTag() {
        return "login";
    }
}
