package unnamed;

/** A banner kept by BannerManager under its name: the ad view that shows it. */
public final class BannerSlot {
    public final BannerAdView adView;

    public BannerSlot(BannerAdView adView) {
        this.adView = adView;
    }
}
