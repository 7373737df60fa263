/*
 * Immutable grouping of a Request, its ResponseInfo and an int code, set once at construction.
 */
package unnamed;

public final class RequestBundle {
    public final int code;
    public final Request request;
    public final ResponseInfo response;

    public RequestBundle(Request request, ResponseInfo response, int code) {
        this.request = request;
        this.response = response;
        this.code = code;
    }
}
