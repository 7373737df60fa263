// Stand-in for an internal provider interface of Play Core's HSDP deep-link service library (not
// served here): gives one value. Only the member implemented.
package com.google.android.gms.internal.playcore_hsdp;

public interface zzg {
    Object zza();
}
