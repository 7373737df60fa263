// Stand-in for an internal of Google's UMP consent SDK (not served; the app never builds the
// SDK's own component): only the members DelegatingAdapter names.
package com.google.android.gms.internal.consent_sdk;

/** A provider of a fixed instance. */
public final class zzti implements zztk {
    public final Object instance;

    public zzti(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object zzb_3() {
        return this.instance;
    }
}
