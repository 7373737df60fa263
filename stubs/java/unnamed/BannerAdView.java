// Stand-in for the next-gen Google Mobile Ads SDK's banner view (the SDK is not served), in place of
// the tree's fragment at src/main/java/unnamed/BannerAdView.java, which needs the SDK's internals
// (its ad container and size listener). It keeps its ad size and reserves that much room until a
// banner ad is attached; a banner load shows a plain placeholder in it (see BannerManager).
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

public final class BannerAdView extends FrameLayout {
    public BannerAd bannerAd;
    public AdSize2 adSize;
    public LoadScope loadScope;

    public BannerAdView(Context context) {
        super(context);
    }

    public final void setAdSize(AdSize2 adSize) {
        this.adSize = adSize;
        updateMinimumSize();
    }

    public final BannerAd getBannerAd() {
        return this.bannerAd;
    }

    /** Without an ad the view reserves the ad size (dp, rounded up to pixels); with one, nothing. */
    public final void updateMinimumSize() {
        if (this.bannerAd != null || this.adSize == null) {
            setMinimumHeight(0);
            setMinimumWidth(0);
        } else {
            setMinimumHeight((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.adSize.height, getResources().getDisplayMetrics())));
            setMinimumWidth((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.adSize.width, getResources().getDisplayMetrics())));
        }
        requestLayout();
    }
}
