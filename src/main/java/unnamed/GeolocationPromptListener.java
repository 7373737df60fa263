/*
 * Click listener for a geolocation permission dialog. It hands the WebView permission callback,
 * the requesting origin, the dialog and the clicked button to a static helper in h60. The mode
 * byte given at construction picks the helper: mode 0 routes the click to h60.a, and any other
 * value routes it to h60.b. The listener keeps no state beyond these three final fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationPromptListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationPromptListener(final GeolocationPermissions.Callback callback, final String origin, final byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final byte mode = this.mode;
        final String origin = this.origin;
        final GeolocationPermissions.Callback callback = this.callback;
        switch (mode) {
            case 0: {
                com.inmobi.media.h60.a(callback, origin, dialogInterface, n);
                break;
            }
            default: {
                com.inmobi.media.h60.b(callback, origin, dialogInterface, n);
                break;
            }
        }
    }
}
