/*
 * Binder interface whose DESCRIPTOR is the literal with each '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IJsSandboxIsolateSyncCallback extends IInterface {
    public static final String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateSyncCallback".replace('$', '.');
}
