// Stand-in for the Facebook SDK's signature validator (not served here): no Facebook signing
// certificate is known here, so no package passes.
package com.facebook.internal;

import android.content.Context;

public final class n {
    private n() {
    }

    public static boolean a(Context context, String packageName) {
        return false;
    }
}
