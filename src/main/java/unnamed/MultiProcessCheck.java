/*
 * Decides whether a WebView feature is usable, with the test picked by the mode byte given at
 * construction. Mode 0 needs the base check plus a current WebView package whose version code is
 * at least 636700000. Mode 1 needs the base check and the "MULTI_PROCESS" feature, then asks the
 * WebView glue statics. Any other mode needs the "MULTI_PROFILE" feature and the base check. The
 * superclass always receives (byte) 2 as its first argument.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.WeakHashMap;

public final class MultiProcessCheck extends FeatureCheck {
    public final byte mode;

    public MultiProcessCheck(byte mode, String name, String internalName) {
        super((byte) 2, name, internalName);
        this.mode = mode;
    }

    @Override
    public final boolean isSupported() {
        boolean z = false;
        switch (this.mode) {
            case 0:
                if (!super.isSupported()) {
                    return false;
                }
                PackageInfo packageInfo = WebViewPackages.currentWebViewPackage();
                if (packageInfo != null) {
                    // From API 28 the long version code is read through Api28Calls; older
                    // platforms fall back to the int versionCode field.
                    long versionCode = Build.VERSION.SDK_INT >= 28 ? Api28Calls.getLongVersionCode(packageInfo) : packageInfo.versionCode;
                    if (versionCode >= 636700000) {
                        z = true;
                    }
                }
                return z;
            case 1:
                if (!super.isSupported() || !WebViewFeatures.hasFeature("MULTI_PROCESS")) {
                    return false;
                }
                WeakHashMap instances = WebViewPackages.instances;
                if (WebViewFeatures.support.isAvailable()) {
                    return WebViewGlue.factory.getStatics().isMultiProcessEnabled();
                }
                // The feature flag was present but the support object reports itself unavailable,
                // so this mode throws instead of returning false.
                throw WebViewFeatures.notSupported();
            default:
                // hasFeature is evaluated first, so the base check runs only when "MULTI_PROFILE"
                // is present.
                return WebViewFeatures.hasFeature("MULTI_PROFILE") && super.isSupported();
        }
    }
}
