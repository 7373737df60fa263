// Stand-in for an internal of Google's UMP consent SDK (not served; the app never builds the
// SDK's own component): only the members DelegatingAdapter names.
package com.google.android.gms.internal.consent_sdk;

/** The SDK's form loader factory; with no SDK running it makes nothing. */
public final class zzby implements zztk {
    public final zztk application;
    public final zztk loader;

    public zzby(zztk application, zztk loader) {
        this.application = application;
        this.loader = loader;
    }

    @Override
    public Object zzb_3() {
        return null;
    }
}
