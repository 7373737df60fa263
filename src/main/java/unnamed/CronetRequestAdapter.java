/*
 * Exposes a platform android.net.http UrlRequest as a Cronet ExperimentalUrlRequest. The control
 * calls start, read, followRedirect, cancel, isDone and getStatus go straight to the delegate.
 * dispatchEvent hands an event type, response info and exception to RequestEventDispatcher. It
 * passes them with the stored callback, URL, extra data and listener adapter.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;

public final class CronetRequestAdapter extends ExperimentalUrlRequest {

    public final UrlRequest delegate;
    public final CronetListenerAdapter listenerAdapter;
    public final RequestCallback callback;
    public final String url;
    public final ArrayList extraData;

    public CronetRequestAdapter(
            UrlRequest delegate,
            RequestCallback callback,
            String url,
            ArrayList extraData,
            RequestFinishedInfo.Listener requestFinishedListener) {
        this.delegate = delegate;
        this.callback = callback;
        this.url = url;
        this.extraData = extraData;
        // A finished-info listener is wrapped only when one is given; otherwise the adapter stays
        // null and is passed as null on every dispatch.
        this.listenerAdapter = requestFinishedListener == null
                ? null
                : new CronetListenerAdapter(requestFinishedListener);
    }

    public final void dispatchEvent(int eventType, ResponseInfoAdapter requestType, CronetException exception) {
        RequestCallback cb = callback;
        String targetUrl = url;
        RequestEventDispatcher.dispatch(cb, targetUrl, this.extraData, this.listenerAdapter, eventType, requestType, exception);
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final void followRedirect() {
        delegate.followRedirect();
    }

    @Override
    public final void getStatus(org.chromium.net.UrlRequest.StatusListener listener) {
        // The Cronet status listener is wrapped in an adapter so the platform request can report
        // its status to it.
        StatusListenerAdapter adapter = new StatusListenerAdapter(listener);
        delegate.getStatus(adapter);
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final void read(ByteBuffer buffer) {
        delegate.read(buffer);
    }

    @Override
    public final void start() {
        delegate.start();
    }
}
