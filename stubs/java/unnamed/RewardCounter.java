// Stand-in for the next-gen Google Mobile Ads SDK's rewarded ad preloader (not served here; the
// app never initializes the SDK): nothing is preloaded, so no ad is ever available.
package unnamed;

public final class RewardCounter {
    public static final RewardCounter INSTANCE = new RewardCounter();

    private RewardCounter() {
    }

    /** How many preloaded ads of this unit are ready: none here. */
    public int getCount(String adUnitId) {
        return 0;
    }

    /** Starts preloading ads of this unit: nothing is loaded here. */
    public void start(String adUnitId) {
    }
}
