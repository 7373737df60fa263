// Stand-in for Cronet's "response started" task (Cronet is not served; the app makes no Cronet
// request): the request and the callback to tell.
package unnamed;

public final class ResponseStartedTask {
    public final NetworkRequest request;
    public final NetworkRequest.Callback callback;

    public ResponseStartedTask(NetworkRequest request, NetworkRequest.Callback callback) {
        this.request = request;
        this.callback = callback;
    }
}
