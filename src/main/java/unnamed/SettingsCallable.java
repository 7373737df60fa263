/*
 * Callable that builds a new object on each call: kind 0 wraps settings.c in a zzk, and any other
 * kind wraps settings.d in a zzv.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzk;
import com.google.android.gms.internal.measurement.zzv;

import java.util.concurrent.Callable;

public final class SettingsCallable implements Callable {
    public final byte kind;

    public final zzc settings;

    public SettingsCallable(zzc settings, byte kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new zzk(this.settings.c);
            default:
                return new zzv(this.settings.d);
        }
    }

}
