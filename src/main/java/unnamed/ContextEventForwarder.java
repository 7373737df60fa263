/*
 * Callback that takes a newly arrived purchase query result and passes it to PurchaseReporter. It
 * sends that result together with the delegate result captured at construction, plus the stored
 * context, session id and options.
 */
package unnamed;

import android.content.Context;

public final class ContextEventForwarder implements ResultCallback2 {
    public final Context context;
    public final long sessionId;
    public final ReportOptions config;
    public final PurchaseQueryResult delegate;

    public ContextEventForwarder(Context context, long sessionId, ReportOptions config, PurchaseQueryResult delegate) {
        this.context = context;
        this.sessionId = sessionId;
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(PurchaseQueryResult result) {
        Context context = this.context;
        long sessionId = this.sessionId;
        ReportOptions config = this.config;
        PurchaseQueryResult delegate = this.delegate;
        
        // Nothing is reported while CrashShield lists PurchaseReporter as shielded. Any throwable
        // from the report goes to CrashShield.catchAndReport instead of reaching the caller.
        if (!CrashShield.shieldedObjects.contains(PurchaseReporter.class)) {
            try {
                // The list holds the captured delegate first and the new result second.
                PurchaseReporter.handleResultsWithDefaults(PurchaseReporter.INSTANCE, context, sessionId, config, ListFactory.listOf(new PurchaseQueryResult[]{delegate, result}), 16);
            } catch (Throwable t) {
                CrashShield.catchAndReport(PurchaseReporter.class, t);
            }
        }
    }
}
