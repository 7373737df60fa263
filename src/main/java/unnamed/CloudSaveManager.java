package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.games.PlayGames;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Play Games cloud save: the settings registered for cloud save (CloudSaveHelper) go to the signed-in
 * player's saved game "progress" as one JSON object of stored key to value. Called after progress
 * changed (SequencerTask, a new sequencer counted). Without a signed-in player nothing is sent.
 */
public final class CloudSaveManager {
    public static final String SNAPSHOT_NAME = "progress";

    private CloudSaveManager() {
    }

    /** onSaved and onFailed (each may be null) hear how the save ended. */
    public static void upload(Context context, Function0 onSaved, Function1 onFailed) {
        if (StringsKt.isBlank(GameProgressKeys.playerIdOf(context))) {
            Log.d("CloudSave", "no signed-in player: nothing uploaded");
            return;
        }
        byte[] data = buildSaveData(context);
        PlayGames.getSnapshotsClient(context).saveSnapshot(SNAPSHOT_NAME, data)
                .addOnSuccessListener(ignored -> {
                    if (onSaved != null) {
                        onSaved.invoke();
                    }
                })
                .addOnFailureListener(e -> {
                    Log.w("CloudSave", "upload failed", e);
                    if (onFailed != null) {
                        onFailed.invoke(e);
                    }
                });
    }

    /** The registered settings that have a stored value, as UTF-8 JSON. */
    public static byte[] buildSaveData(Context context) {
        SharedPreferences prefs = CloudSaveHelper.getPreferences(context);
        Map<String, ?> all = prefs.getAll();
        JSONObject json = new JSONObject();
        for (String key : CloudSaveHelper.getSavedKeys(context)) {
            if (all.containsKey(key)) {
                try {
                    json.put(key, all.get(key));
                } catch (JSONException e) {
                    // a value JSON cannot hold is left out
                }
            }
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
