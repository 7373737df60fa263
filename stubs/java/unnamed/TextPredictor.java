// Stand-in for a Facebook SDK internal (suggested events; the SDK is not served and the app never
// starts it), under the renamed name the tree uses; only the members called.
// The task that predicts a clicked view's event: the activity name its text input is built with.
package unnamed;

public final class TextPredictor {
    public final String modelData;

    public TextPredictor(String modelData) {
        this.modelData = modelData;
    }
}
