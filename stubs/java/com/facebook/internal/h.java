// Stand-in for the Facebook SDK's app-settings helper (not served here): its preference file is an
// ordinary private SharedPreferences file, and no app settings are fetched.
package com.facebook.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class h {
    private h() {
    }

    public static SharedPreferences f(Context context) {
        return context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
    }

    public static c c(Context context) {
        return null;
    }
}
