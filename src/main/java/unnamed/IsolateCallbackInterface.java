/*
 * Binder interface type whose DESCRIPTOR is built at class load by turning each '$' in the name
 * into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IsolateCallbackInterface extends IInterface {

    public static final String DESCRIPTOR =
            "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateCallback"
                    .replace('$', '.');
}
