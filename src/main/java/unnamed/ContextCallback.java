package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function over a context, picked by kind. Kind 0 (the billing funnel's install
 * time) gives the package's first install time.
 */
public final class ContextCallback implements Function0 {
    public final Context context;
    public final byte kind;

    public ContextCallback(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return BillingUtils.getFirstInstallTime(this.context);
        }
    }
}
