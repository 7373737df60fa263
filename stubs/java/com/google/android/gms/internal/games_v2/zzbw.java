// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.internal.games_v2;

import android.content.Context;

/** The SDK's initializer (PlayGamesSdk.initialize). */
public final class zzbw {
    private static Context context;
    /** True once the SDK is initialized. */
    public static volatile boolean c;

    private zzbw() {
    }

    public static void a(Context appContext) {
        context = appContext.getApplicationContext();
        c = true;
    }

    /** The application the SDK was initialized with. */
    public static android.app.Application b() {
        return (android.app.Application) context;
    }
}
