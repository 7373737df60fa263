// Stand-in for a Facebook SDK internal (the Facebook SDK is not served; the app never initializes
// it), under the name the tree uses; the app event logger: logs nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class k {
    public k(Context context, String applicationId) {
    }

    public void d(Bundle parameters, String eventName) {
    }
}
