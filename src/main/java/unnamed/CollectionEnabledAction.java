package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Turns Crashlytics collection on (kind 5, the only kind built); CrashlyticsLogger.init runs it
 * once collection is allowed.
 */
public final class CollectionEnabledAction implements Function0 {
    public CollectionEnabledAction(byte kind) {
    }

    @Override
    public final Object invoke() {
        CrashlyticsLogger.getCrashlytics().setCrashlyticsCollectionEnabled(true);
        return Unit.INSTANCE;
    }
}
