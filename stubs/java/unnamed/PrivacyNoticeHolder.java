// Stand-in for an ad SDK internal (a view holder whose privacy notice opens the SDK's privacy
// screen; the SDK is not served and the app never initializes it). Nothing in the app builds it.
package unnamed;

public class PrivacyNoticeHolder {
    public Listener listener;

    /** Opens the SDK's privacy screen. */
    public interface Listener {
        void showPrivacyActivity();
    }
}
