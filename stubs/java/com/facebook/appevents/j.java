// Stand-in for a Facebook SDK internal (the Facebook SDK is not served; the app never initializes
// it), under the name the tree uses: a Graph API request. Nothing is sent.
package com.facebook.appevents;

import android.os.Bundle;

public class j {
    /** The request's parameters. */
    public Bundle d;

    public static j m(Object accessToken, String graphPath, Object graphObject, Object callback) {
        return new j();
    }

    /** Sends the request: nothing is sent here. */
    public void c() {
    }
}
