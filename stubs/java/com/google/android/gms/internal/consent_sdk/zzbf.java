// Stand-in for an internal of Google's UMP consent SDK (not served; the app never builds the
// SDK's own component): only the members DelegatingAdapter names.
package com.google.android.gms.internal.consent_sdk;

/** The SDK's consent provider; with no SDK running it makes nothing. */
public final class zzbf implements zztk {
    public final zztk[] parts;

    public zzbf(zztk application, zztk context, zztk wrapped, zztk shared, zztk consentInfo, zztk formLoader, zztk result) {
        this.parts = new zztk[]{application, context, wrapped, shared, consentInfo, formLoader, result};
    }

    @Override
    public Object zzb_3() {
        return null;
    }
}
