/*
 * Runs one of four static methods of h on a captured adapterWrapper, parameters and activity, so
 * the call can be posted to whatever thread or executor later runs this object. The action byte
 * picks the method, and all three values are fixed at construction.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterCallbackRunnable implements Runnable {
    public final byte action;
    public final com.applovin.impl.mediation.h adapterWrapper;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public AdapterCallbackRunnable(com.applovin.impl.mediation.h adapterWrapper, MaxAdapterResponseParameters parameters, Activity activity, byte action) {
        this.action = action;
        this.adapterWrapper = adapterWrapper;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte action = this.action;
        Activity activity = this.activity;
        MaxAdapterResponseParameters parameters = this.parameters;
        com.applovin.impl.mediation.h adapterWrapper = this.adapterWrapper;
        // Codes 0, 1 and 2 each pick their own method. Any other value, including a negative byte,
        // falls to the default branch, so an unexpected code still calls v instead of doing
        // nothing.
        switch(action) {
            case 0: {
                com.applovin.impl.mediation.h.B(adapterWrapper, parameters, activity);
                return;
            }
            case 1: {
                com.applovin.impl.mediation.h.u(adapterWrapper, parameters, activity);
                return;
            }
            case 2: {
                com.applovin.impl.mediation.h.n(adapterWrapper, parameters, activity);
                return;
            }
            default: {
                com.applovin.impl.mediation.h.v(adapterWrapper, parameters, activity);
            }
        }
    }
}
