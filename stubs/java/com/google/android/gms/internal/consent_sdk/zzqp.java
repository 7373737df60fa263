// Stand-in for an internal interface of Google's UMP consent SDK (not served here): a provider of
// one value, under the name the app's merged classes implement it by.
package com.google.android.gms.internal.consent_sdk;

public interface zzqp {
    Object zza_3();
}
