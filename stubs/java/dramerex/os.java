// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** A banner ad request: the ad unit, its size and the sizes it may take, and its extras. */
public final class os {
    public final String adUnitId;
    public final Set keywords;
    public final Map customTargeting;
    public final Bundle extras;
    public final Object adSize;
    public final List adSizes;

    public os(String adUnitId, Set keywords, Object contentUrl, Map customTargeting, Bundle extras, Set categoryExclusions, Set neighboringUrls, Map networkExtras, Object requestAgent, Object adSize, List adSizes, Object placementId, boolean nonPersonalized) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.customTargeting = customTargeting;
        this.extras = extras;
        this.adSize = adSize;
        this.adSizes = adSizes;
    }
}
