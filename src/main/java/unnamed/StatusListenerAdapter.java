/*
 * Wraps an org.chromium.net status listener so it can be registered as an android.net.http one,
 * passing each status value through unchanged.
 */
package unnamed;

import org.chromium.net.UrlRequest;

public final class StatusListenerAdapter implements android.net.http.UrlRequest.StatusListener {
    final public UrlRequest.StatusListener delegate;

    public StatusListenerAdapter(UrlRequest.StatusListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onStatus(int indicator) {
        this.delegate.onStatus(indicator);
    }
}
