// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses; only the members called.
// The user-data JSON object.
package unnamed;

import org.json.JSONObject;

public final class UserMetadataJson extends JSONObject {
}
