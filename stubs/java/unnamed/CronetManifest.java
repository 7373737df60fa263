// Stand-in for Cronet's manifest reader (Cronet is not served here): the application's meta-data.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class CronetManifest {
    private CronetManifest() {
    }

    public static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static CronetEngineWrapper buildEngine(Context context, boolean quicEnabled, boolean telemetryEnabled) {
        return new CronetEngineWrapper(context, quicEnabled, telemetryEnabled);
    }
}
