// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import unnamed.LayoutCallback;

public class f1 {
    public static void o(f1 owner, View view, FrameLayout container, ViewTreeObserver observer, LayoutCallback callback) {
    }

    public static void t(f1 owner, View view, FrameLayout container) {
    }
}
