// Stand-in for an internal of Google's UMP consent SDK (not served; the app never builds the
// SDK's own component): only the members DelegatingAdapter names.
package com.google.android.gms.internal.consent_sdk;

/** The SDK's form loader provider; with no SDK running it makes nothing. */
public final class zzce implements zztk {
    public final zztk[] parts;

    public zzce(zztk application, zztk wrapped, zztk store, zztk loader, zztk form, zztk shared) {
        this.parts = new zztk[]{application, wrapped, store, loader, form, shared};
    }

    @Override
    public Object zzb_3() {
        return null;
    }
}
