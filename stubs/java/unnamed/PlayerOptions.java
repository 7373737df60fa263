// Stand-in for android-youtube-player's IFramePlayerOptions (the library is not served; under the
// tree's name): the player variables handed to the player page as JSON, among them its "origin".
package unnamed;

import org.json.JSONObject;

public final class PlayerOptions {
    public final JSONObject json;

    public PlayerOptions(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
