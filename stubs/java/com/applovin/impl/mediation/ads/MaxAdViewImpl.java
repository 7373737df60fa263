// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.i;

public class MaxAdViewImpl {
    public static void n(MaxAdViewImpl view, a.a_2 listener, i ad) {
    }
}
