// Stand-in for the next-gen Google Mobile Ads SDK (not served; the app never initializes it): the
// SDK's ad backend, which counts the preloaded ads of a unit. Nothing is preloaded here.
package unnamed;

public class AbstractAndroidBackend {
    public int readyCount(String adUnitId) {
        return 0;
    }
}
