/*
 * Handles the billing service connection. When the service connects, it turns the raw binder into
 * a service proxy by calling the stub's asInterface method through the reflector, and stores the
 * result in a shared static field. Disconnecting leaves that field untouched.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection
implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Context context = com.facebook.w.a();
        // If the reflector class is already marked as crashing, the reflective call is skipped and
        // the stored service becomes null.
        boolean crashing = CrashShield.crashingObjects.contains(BillingReflector.class);
        Object service = null;
        if (!crashing) {
            try {
                Object[] args = new Object[]{binder};
                service = BillingReflector.INSTANCE.invoke(context, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, args);
            }
            catch (Throwable throwable) {
                CrashShield.handleThrowable(BillingReflector.class, throwable);
            }
        }
        // This runs on every connect, so a failed or skipped lookup overwrites any earlier proxy
        // with null.
        BillingState.service = service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
