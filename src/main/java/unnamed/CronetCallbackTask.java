/*
 * Delivers the final callback for a request and then releases it. Kind 0 calls onSucceeded and any
 * other kind calls onCanceled; both are followed by finish and a decrement of the engine's active
 * request count.
 */
package unnamed;

import org.chromium.net.UrlResponseInfo;

/**
 * Runs the success or cancel callback of a request and then releases it.
 */
public final class CronetCallbackTask implements Runnable {
    public final RequestCallbackWrapper owner;
    public final UrlResponseInfo info;
    public final byte kind;

    public CronetCallbackTask(RequestCallbackWrapper owner, UrlResponseInfo info, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A throwing callback is reported rather than rethrown, so finish and the
                // decrement still run.
                try {
                    owner.callback.onSucceeded(owner.request, info);
                } catch (Exception e) {
                    RequestErrors.report(owner.request, "onSucceded", e);
                }
                owner.finish();

                owner.request.engine.activeRequests.decrementAndGet();
                break;
            default:
                try {
                    owner.callback.onCanceled(owner.request, info);
                } catch (Exception e) {
                    RequestErrors.report(owner.request, "onCanceled", e);
                }
                owner.finish();

                owner.request.engine.activeRequests.decrementAndGet();
                break;
        }
    }
}
