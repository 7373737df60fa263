// Stand-in for a Facebook SDK internal (suggested events; the SDK is not served and the app never
// starts it), under the renamed name the tree uses; only the members called.
// The on-device model manager's predict: no model is loaded, so nothing is predicted.
package unnamed;

public final class Classifier {
    private Classifier() {
    }

    public static String[] predict(int task, float[][] denseFeatures, String[] texts) {
        return null;
    }
}
