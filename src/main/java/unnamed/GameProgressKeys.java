package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;

import java.util.concurrent.Executor;

/**
 * Which player the stored progress belongs to. Signed out, progress belongs to the "guest"
 * profile; a signed-in Play Games player has a profile of its own. The session keeps its state in
 * its own preferences file: the active and last player ids, the first player to sign in
 * ("initial_owner_player_id") and each profile's direct achievement unlocks
 * ("direct_unlock_ids." followed by the profile).
 */
public final class GameProgressKeys {
    /** Guards the session state and its preferences. */
    public static final Object lock = new Object();
    public static boolean loaded;
    /** The signed-in player's id, or null when signed out. */
    public static String playerId;
    /** The profile the current progress is stored under. */
    public static String profileKey = "guest";

    private GameProgressKeys() {
    }

    public static SharedPreferences preferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext.getSharedPreferences(applicationContext.getPackageName() + ".play_games_session", 0);
    }

    /** A progress value of one profile is stored under its key followed by the profile. */
    public static String playerKey(String profileKey, String key) {
        return key + "." + profileKey;
    }

    /**
     * Reads the session state that the last sign-in or sign-out stored, once per process, so the
     * profile in use is the same after a restart.
     */
    public static void ensureMigrated(Context context) {
        synchronized (lock) {
            if (loaded) {
                return;
            }
            SharedPreferences preferences = preferences(context);
            playerId = preferences.getString("active_player_id", null);
            // A signed-in player's progress is stored under the player's own id.
            profileKey = playerId != null ? playerId : "guest";
            loaded = true;
        }
    }

    /** The profile that progress is read from and written to now. */
    public static String currentPlayerId(Context context) {
        ensureMigrated(context);
        synchronized (lock) {
            return profileKey;
        }
    }

    /** The signed-in player's id, "" when signed out. */
    public static String playerIdOf(Context context) {
        ensureMigrated(context);
        synchronized (lock) {
            return playerId != null ? playerId : "";
        }
    }

    /**
     * Asks Play Games whether the player is signed in and runs onSignedIn or onSignedOut on the
     * executor; a check that fails counts as signed out.
     */
    public static void checkAuthentication(Activity activity, Executor executor, Supplier onSignedIn, Supplier onSignedOut) {
        PlayGames.a().a.K().addOnCompleteListener(executor, task -> {
            boolean signedIn = task.isSuccessful() && ((AuthenticationResult) task.getResult()).a;
            (signedIn ? onSignedIn : onSignedOut).invoke();
        });
    }
}
