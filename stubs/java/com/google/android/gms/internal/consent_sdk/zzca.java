// Stand-in for an internal of Google's UMP consent SDK (not served; the app never builds the
// SDK's own component): only the members DelegatingAdapter names.
package com.google.android.gms.internal.consent_sdk;

/** The SDK's application factory; with no SDK running it makes nothing. */
public final class zzca implements zztk {
    public final zztk application;

    public zzca(zztk application) {
        this.application = application;
    }

    @Override
    public Object zzb_3() {
        return null;
    }
}
