/*
 * Abstract listener for error, open, request and response events, implemented by subclasses.
 */
package unnamed;

public abstract class EventListener2 {

    public abstract void onError(ErrorEvent ex);

    public abstract void onOpen();

    public abstract void onRequest(RequestClient client, RequestMessage message);

    public abstract void onResponse(ResponseClient client, ResponseMessage message);
}
