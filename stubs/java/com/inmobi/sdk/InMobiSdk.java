// Stand-in for the InMobi SDK (not served here): the app never initializes InMobi, so its
// internal lambdas, which the app's merged classes name, do nothing; only the members called.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void a(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
    }
}
