/*
 * When the static enabled flag is set, catchAndReport keeps the object in a weakly held set and,
 * if com.facebook.m0.b() returns true, analyzes the throwable and submits a CrashShield report.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashShield {
    public static boolean enabled;

    /**
     * Backed by a WeakHashMap, so membership does not keep an object from being garbage collected.
     */
    public static final Set shieldedObjects =
            Collections.newSetFromMap((new WeakHashMap()));

    public static final void catchAndReport(Object o, Throwable throwable) {
        if (enabled) {
            shieldedObjects.add(o);
            com.facebook.w sdk = com.facebook.w.a;
            if (com.facebook.m0.b()) {
                CrashAnalysis.analyze(throwable);
                InstrumentReport.build(throwable, ReportType.CrashShield).submit();
            }
        }
    }
}
