/*
 * Contract for a cloneable, cancellable HTTP call queued with an OkHttp Callback.
 */
package unnamed;

import okhttp3.Callback;
import okhttp3.Request;

public interface HttpCall extends Cloneable {
    void cancel();

    HttpCall clone();

    void enqueue(Callback callback);

    boolean isCanceled();

    Request request();
}
