// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The SDK's ad loader: loads run in its scope (b), on the main thread. */
public final class dp1 {
    public final CoroutineScope b = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
}
