// Stand-in for Play Core's HSDP deep-link service factory (not served here; the app never starts
// that service): no service is made.
package com.google.android.play.core.hsdp.service;

import android.content.Context;

public final class HsdpDeepLinkServiceFactory {
    private HsdpDeepLinkServiceFactory() {
    }

    /** The service for this context: none here. */
    public static Object lambda$createInternal$1(Context context) {
        return null;
    }
}
