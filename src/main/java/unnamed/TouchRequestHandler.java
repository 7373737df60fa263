/*
 * A contract for building and sending a request from a type, an ad request and a dialog.
 * onConfigure is an optional hook that does nothing by default, and sendRequest reports through a
 * listener instead of returning a result.
 */
package unnamed;

public interface TouchRequestHandler {

    default void onConfigure(HandlerOptions options) {
    }

    RequestResult createRequest(dramerex.ik3 type, dramerex.l2 adRequest, RequestDialog dialog);

    void sendRequest(dramerex.ik3 type, dramerex.l2 adRequest, RequestDialog dialog, dramerex.ky3 responseListener);
}
