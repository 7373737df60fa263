// Stand-in for the InMobi SDK (not served here): the app never initializes InMobi; only the
// members the app's code calls.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** InMobi's banner view. */
public class InMobiBanner extends RelativeLayout {
    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    /** An internal lambda of the banner over a response body; does nothing here. */
    public static Object a(InMobiBanner banner, byte[] body) {
        return null;
    }
}
