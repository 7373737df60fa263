// Stand-in for Firebase sessions' stored session configs (firebase-sessions is not served here):
// the default holds no value, so every setting keeps its built-in default.
package unnamed;

public final class SessionConfigs {
    public static final SessionConfigs DEFAULT = new SessionConfigs();

    private SessionConfigs() {
    }
}
