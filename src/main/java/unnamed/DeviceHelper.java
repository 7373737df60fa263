package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.pm.PackageManager;

/**
 * What kind of device the app runs on. The kit customizer leaves out the entries a remote cannot
 * reach on a television and gives its stickers key and focus control there.
 */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /** True on a television: the TV UI mode, or a device declaring the television or leanback feature. */
    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature("android.hardware.type.television")
                || packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
