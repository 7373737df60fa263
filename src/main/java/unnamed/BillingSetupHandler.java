/*
 * Handles calls made on reflection proxies, with kind choosing the behaviour. With kind 0 each
 * call except toString stores the invoked Method into the target's field a. Any other kind acts as
 * a billing client state listener: a successful onBillingSetupFinished sets the shared
 * BillingFlag.connected flag to true and runs the target as a Runnable, and a disconnect callback
 * sets the flag to false. Billing classes and methods are found by name through BarcodeWriterBase,
 * failures are reported to CrashGuard, and a handler listed in CrashGuard.crashingObjects does
 * nothing. Every call returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingSetupHandler implements InvocationHandler {
    /**
     * Chooses the behaviour in invoke: 0 records invoked methods, and any other value runs the
     * billing listener logic.
     */
    public final byte kind;
    /**
     * With kind 0, the object whose field a receives each invoked Method; with any other kind, a
     * Runnable that runs after billing setup succeeds.
     */
    public final Object target;

    public BillingSetupHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method calledMethod, Object[] args) {
        switch (kind) {
            case 0:
                if (!"toString".equals(calledMethod.getName())) {
                    ((com.facebook.ads.internal.dynamicloading.b) target).a = calledMethod;
                }
                return null;
            default:
                Set crashingObjects = CrashGuard.crashingObjects;
                if (!crashingObjects.contains(this)) {
                    try {
                        if (ObjectChecks.areEqual(calledMethod.getName(), "onBillingSetupFinished")) {
                            // Reflection passes null args for a method with no parameters, so args
                            // is checked before its first element is read.
                            Object billingResult = args != null ? ArrayUtils.getOrNull(0, args) : null;
                            // The class is looked up by name at run time; if it cannot be found,
                            // the callback is ignored and the flag stays unchanged.
                            Class clazz = BarcodeWriterBase.getClassOrNull("com.android.billingclient.api.BillingResult");
                            if (clazz != null) {
                                Method method = BarcodeWriterBase.getMethodOrNull(clazz, "getResponseCode");
                                // Only response code 0, the billing library's OK code, counts as
                                // connected. The reflective call returns a boxed value, so it is
                                // compared with areEqual, and a missing getResponseCode method
                                // also leaves the flag unchanged.
                                if (method != null && ObjectChecks.areEqual(BarcodeWriterBase.invokeSafely(clazz, billingResult, method), 0)) {
                                    // A guarded flag class leaves this null; the outer handler then takes the failure.
                                    AtomicBoolean connected;
                                    if (!crashingObjects.contains(BillingFlag.class)) {
                                        try {
                                            connected = BillingFlag.connected;
                                        } catch (Throwable e) {
                                            CrashGuard.handleThrowable(BillingFlag.class, e);
                                            connected = null;
                                        }
                                    } else {
                                        connected = null;
                                    }
                                    connected.set(true);
                                    ((Runnable) target).run();
                                }
                            }
                        } else {
                            String methodName = calledMethod.getName();
                            // Disconnect is matched by a name prefix, and unlike setup it clears
                            // the flag without checking any result.
                            if (StringChecks.startsWith(methodName, "onBillingServiceDisconnected", false)) {
                                AtomicBoolean connected;
                                if (!crashingObjects.contains(BillingFlag.class)) {
                                    try {
                                        connected = BillingFlag.connected;
                                    } catch (Throwable e) {
                                        CrashGuard.handleThrowable(BillingFlag.class, e);
                                        connected = null;
                                    }
                                } else {
                                    connected = null;
                                }
                                connected.set(false);
                            }
                        }
                    } catch (Throwable e) {
                        // Anything thrown by the reflection, the flag access or the Runnable is
                        // caught here and reported against this handler, so it does not reach the
                        // proxy's caller.
                        CrashGuard.handleThrowable(this, e);
                    }
                }
                return null;
        }
    }
}
