// Stand-in for the Facebook SDK's on-device model manager (the SDK is not served; the app never
// initializes it): there is no model server, so no models are fetched and none are enabled.
package unnamed;

import org.json.JSONObject;

public final class ModelManager {
    public static final ModelManager INSTANCE = new ModelManager();

    private ModelManager() {
    }

    public final JSONObject fetchModels() {
        return null;
    }

    public final void addModels(JSONObject models) {
    }

    public final void enableFeatures() {
    }
}
