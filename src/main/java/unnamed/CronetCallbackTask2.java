/*
 * Deferred Cronet callback that replays one event on listenerHolder's callback. Kind 0 forwards
 * payload as a ByteBuffer to onReadCompleted; any other kind forwards it as a redirect String to
 * onRedirectReceived. Both paths wrap the response info first and return null.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

import java.nio.ByteBuffer;

public final class CronetCallbackTask2 implements ValueSupplier {
    public final byte kind;

    public final Comparable payload;
    public final CallbackBinding listenerHolder;
    public final UrlResponseInfo responseInfo;

    public CronetCallbackTask2(CallbackBinding listenerHolder, UrlResponseInfo responseInfo, Comparable payload, byte kind) {
        this.kind = kind;
        this.listenerHolder = listenerHolder;
        this.responseInfo = responseInfo;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 0:
                    ByteBuffer byteBuffer = (ByteBuffer) this.payload;
                    ResponseInfoWrapper response = ResponseInfoWrapper.wrap(this.responseInfo);
                    this.listenerHolder.callback.onReadCompleted(this.listenerHolder.request, response, byteBuffer);
                    return null;
                default:
                    // The payload must be a String here; a ClassCastException is caught below and
                    // rethrown like any other failure.
                    String str2 = (String) this.payload;
                    ResponseInfoWrapper response2 = ResponseInfoWrapper.wrap(this.responseInfo);
                    this.listenerHolder.callback.onRedirectReceived(this.listenerHolder.request, response2, str2);
                    return null;
            }
        } catch (Throwable e) {
            // Callback failures, checked ones included, leave get unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
