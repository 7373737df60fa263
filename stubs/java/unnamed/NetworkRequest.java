// Stand-in for a Cronet URL request (Cronet is not served; the app makes no Cronet request): its
// state (1 = started, 4 = response started) and the response info handed to the callback.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkRequest {
    public final AtomicInteger state = new AtomicInteger();
    public Object responseInfo;

    /** Cronet's request callback, as far as DelegatingAdapter calls it. */
    public interface Callback {
        void onResponseStarted(NetworkRequest request, Object responseInfo);
    }
}
