// Stand-in for an internal of Google's UMP consent SDK (not served; the app never builds the
// SDK's own component): only the members DelegatingAdapter names.
package com.google.android.gms.internal.consent_sdk;

/** A provider that asks its source once and then keeps the value. */
public final class zztg implements zztk {
    private final zztk source;
    private Object value;
    private boolean done;

    private zztg(zztk source) {
        this.source = source;
    }

    public static zztg a(zztk source) {
        return new zztg(source);
    }

    @Override
    public synchronized Object zzb_3() {
        if (!this.done) {
            this.value = this.source.zzb_3();
            this.done = true;
        }
        return this.value;
    }
}
