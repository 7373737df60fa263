// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class m6 {
    public static void s(m6 task, String adUnitId, c3 ad, Activity activity, MaxAdFormat format) {
    }
}
