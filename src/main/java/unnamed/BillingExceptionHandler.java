/*
 * Coroutine exception handler for billing work. Any throwable it receives is logged and turned
 * into a BillingResult with response code 6, which is delivered to the listener.
 */
package unnamed;

import android.util.Log;

public final class BillingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AppPreferences listener;

    public BillingExceptionHandler(AppPreferences listener) {
        // Registering under CoroutineExceptionHandlerKey is what lets a coroutine context look
        // this handler up.
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.listener = listener;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        Log.e("BillingHelper", "Billing operation failed", t);
        final BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = 6;
        final BillingResult result = builder.build();
        this.listener.deliverResult(result);
    }
}
