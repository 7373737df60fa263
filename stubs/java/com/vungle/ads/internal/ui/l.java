// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): hands
// the window insets back unchanged.
package com.vungle.ads.internal.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class l {
    public static WindowInsetsCompat a(l activity, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
