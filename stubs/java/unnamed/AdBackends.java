// Stand-in for the next-gen Google Mobile Ads SDK (not served; the app never initializes it): where
// its ad backend is found.
package unnamed;

public final class AdBackends {
    public static final AbstractAndroidBackend backend = new AbstractAndroidBackend();

    private AdBackends() {
    }
}
