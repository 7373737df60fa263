/*
 * Subclass of zzbb that only holds the zzp callback given at construction.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class BillingStub extends zzbb {

    public final zzp callback;

    public BillingStub(zzp callback) {
        this.callback = callback;
    }
}
