/*
 * Passes both constructor arguments to zzdc and adds no behaviour of its own.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzcz;
import com.google.android.gms.internal.auth.zzdc;

public final class AuthRequestWrapper extends zzdc {
    public AuthRequestWrapper(zzcz zzcz, Object obj) {
        super(zzcz, obj);
    }
}
