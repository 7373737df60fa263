// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.dynamic.baseview.webview;

public class ComponentWebView {
}
