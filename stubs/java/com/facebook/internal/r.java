// Stand-in for the Facebook SDK's feature check request (the SDK is not served; the app never
// initializes it): a feature and the callback told whether it is enabled (ActionRunnable3's default
// kind asks the feature manager s). Nothing in the app builds one.
package com.facebook.internal;

public final class r {
    public final Callback a;
    public final q b;

    public r(Callback a, q b) {
        this.a = a;
        this.b = b;
    }

    /** Told whether the feature is enabled. */
    public interface Callback {
        void i(boolean enabled);
    }
}
