/*
 * Entry points of a WebView provider reached through the support-library boundary interfaces. They
 * initialize the provider with a startup config and callback, create a provider for each WebView,
 * and return the statics, converter and profile store, plus the supported feature names.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewStartUpConfig;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
    void initialize(WebViewStartUpConfig startUpConfig, TaggedCallback callback);

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    ProfileStoreBoundaryInterface getProfileStore();

    String[] getSupportedFeatures2();
}
