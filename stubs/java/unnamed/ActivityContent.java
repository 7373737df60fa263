// Stand-in for the next-gen Google Mobile Ads SDK (not served; the app never initializes it): what
// lays out an ad activity's content.
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

public interface ActivityContent {
    void installContent(AdActivity activity);
}
