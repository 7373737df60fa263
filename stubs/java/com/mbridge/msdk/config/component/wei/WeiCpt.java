// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.component.wei;

import com.mbridge.msdk.config.component.base.b;
import com.mbridge.msdk.config.component.wei.model.a;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

public class WeiCpt {
    public static void u(WeiCpt owner, a request, ComponentWebView webView, b callback) {
    }
}
