/*
 * Reports whether a gate is open: true only when two SDK calls both return false and AppSettings
 * finds a non-null lookup result for the application context, cached in AppSettings.available
 * after the first lookup. A class already in CrashShield.shieldedObjects makes its check answer
 * false without running, and any Throwable goes to CrashShield.catchAndReport and yields false.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class AppEventsGate {

    public static final AppEventsGate INSTANCE = new AppEventsGate();

    /**
     * Имена событий покупки и подписки.
     */
    public static final Set<String> BLOCKED_EVENTS = ArrayUtil.toSet(new String[]{
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe",
    });

    /**
     * Возвращает true, если оба флага SDK сброшены и AppSettings находит сервис.
     * Ошибки передаются в CrashShield, результат тогда false.
     */
    public static final boolean isEnabled() {
        Set<Class<?>> set = CrashShield.shieldedObjects;
        if (set.contains(AppEventsGate.class)) {
            return false;
        }
        try {
            boolean enabled = false;
            boolean isInitialized = !com.facebook.w.f(com.facebook.w.a()) && !com.facebook.internal.j0.v();
            if (isInitialized) {
                AppSettings appSettings = AppSettings.INSTANCE;
                boolean available;
                if (!set.contains(AppSettings.class)) {
                    try {
                        Boolean cached = AppSettings.available;
                        // Null means not yet looked up; once a Boolean is stored, later calls
                        // reuse it even if the lookup would now differ.
                        if (cached == null) {
                            Context context = com.facebook.w.a();
                            cached = AppSettings.INSTANCE.lookup(context) != null;
                            AppSettings.available = cached;
                        }
                        available = cached;
                    } catch (Throwable th) {
                        // Reported under AppSettings rather than AppEventsGate, so only this check
                        // fails and the outer catch is not reached.
                        CrashShield.catchAndReport(AppSettings.class, th);
                        available = false;
                    }
                } else {
                    available = false;
                }
                if (available) {
                    enabled = true;
                }
            }
            return enabled;
        } catch (Throwable th) {
            CrashShield.catchAndReport(AppEventsGate.class, th);
            return false;
        }
    }
}
