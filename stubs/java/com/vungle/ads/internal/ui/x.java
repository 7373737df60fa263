// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): does
// nothing.
package com.vungle.ads.internal.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.vungle.ads.internal.ui.view.n;

public class x {
    public static void a(n handler, String command, x client, WebView webView, Uri uri) {
    }
}
