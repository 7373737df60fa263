// Stand-in for a Facebook SDK internal (not served here; the app never starts the SDK), under
// the renamed name the tree uses; only the members called.
// The SDK's app-name lookup: the package name of the given context, or "" without one.
package com.facebook.internal;

import android.content.Context;

public final class j0 {
    private j0() {
    }

    public static String l(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
