// Stand-in for an internal of Google's UMP consent SDK (not served; the app never builds the
// SDK's own component): only the members DelegatingAdapter names.
package com.google.android.gms.internal.consent_sdk;

/** A provider whose source is set once after it is made (a is that source). */
public final class zztf implements zztk {
    public zztk a;

    @Override
    public Object zzb_3() {
        return this.a.zzb_3();
    }
}
