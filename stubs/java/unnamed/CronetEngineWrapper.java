// Stand-in for a Cronet engine (Cronet is not served here): it keeps the settings it was built
// with and makes no requests.
package unnamed;

import android.content.Context;

public final class CronetEngineWrapper {
    public final Context context;
    public final boolean quicEnabled;
    public final boolean telemetryEnabled;

    public CronetEngineWrapper(Context context, boolean quicEnabled, boolean telemetryEnabled) {
        this.context = context;
        this.quicEnabled = quicEnabled;
        this.telemetryEnabled = telemetryEnabled;
    }
}
