// Stand-in for AppLovin MAX's native ad placer under the names the tree uses (the app never
// initializes AppLovin, so no ad is placed).
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void d(MaxAdPlacer placer, int position, Collection positions) {
    }
}
