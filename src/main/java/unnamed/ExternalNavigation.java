package unnamed;

/**
 * Raised when the user leaves the app on purpose through one of its own buttons (the store's
 * subscription page, the rate and social links of the menu), so that exit can be told apart from
 * other ways of leaving.
 */
public final class ExternalNavigation {
    public static volatile boolean leavingApp;

    private ExternalNavigation() {
    }
}
