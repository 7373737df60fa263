// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.n5;

import unnamed.k55;

public class b {
    public static Object J1(k55 owner, n5 value) {
        return null;
    }

    public static Object H1(b ad, android.view.MotionEvent event, n5 value) {
        return null;
    }
}
