/*
 * Runs the steps of a Play Games sign-in as one callback whose mode byte picks the step. Mode 0
 * notifies AppSettings when the result's field a is set. Mode 1 either requests the current player
 * and hands a mode-2 callback to that task, or falls back to the guest profile. Mode 2 takes a
 * player id and switches the active profile to it. Every profile swap runs under
 * PlayerSession.lock after ensureLoaded, moves SharedPreferences data between per-key saved
 * profiles and the current one, then records ids and refreshes the daily streak.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.internal.games_v2.zzaq;
import com.google.android.gms.internal.games_v2.zzay;
import com.google.android.gms.internal.games_v2.zzbw;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class SignInCallback implements Function1 {
    // 0: after authentication, 1: with the authentication result, any other value: with the player id
    public final byte mode;
    public final Activity activity;

    public SignInCallback(Activity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                if (((AuthenticationResult) obj).a) {
                    AppSettings.instance.onSignedIn(this.activity);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                AuthenticationResult authenticationResult = (AuthenticationResult) obj;
                Unit unit = Unit.INSTANCE;
                Activity activity = this.activity;
                if (authenticationResult.a) {
                    Preconditions.j("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", zzbw.c);
                    Application application = zzbw.b();
                    // The player lookup is asynchronous and both of its listeners run on
                    // PlayerSession.executor. The success listener receives a callback in mode 2,
                    // which is handled by the default branch below.
                    Task task = new zzaq(zzay.a(application)).a(GamesRequests.currentPlayer);
                    ExecutorService executor = PlayerSession.executor;
                    SignInCallback playerIdCallback = new SignInCallback(activity, (byte) 2);
                    task.addOnSuccessListener(executor, new SuccessListener(playerIdCallback, (byte) 17)).addOnFailureListener(executor, new FailureListener((byte) 26));
                } else {
                    // Guest fallback only changes profiles while a player id is still recorded, so
                    // a failure while already a guest only reaches onSignInFinished(false).
                    Object lock = PlayerSession.lock;
                    Context applicationContext = activity.getApplicationContext();
                    applicationContext.getClass();
                    synchronized (PlayerSession.lock) {
                        PlayerSession.ensureLoaded(applicationContext);
                        if (PlayerSession.playerId != null) {
                            // Both old values are kept before being overwritten so the signed-in
                            // profile can be saved under its own key and its id stored as
                            // last_player_id.
                            String previousProfileKey = PlayerSession.profileKey;
                            String previousPlayerId = PlayerSession.playerId;
                            PlayerSession.playerId = null;
                            PlayerSession.profileKey = "guest";
                            ProfileCodec codec = ProfileProvider.codec;
                            previousProfileKey.getClass();
                            // The current preferences are saved under the previous key first, so
                            // that player's progress survives the guest data replacing it.
                            PreferencesData currentData = ProfileProvider.readCurrent(applicationContext);
                            ProfileProvider.save(applicationContext, previousProfileKey, currentData);
                            PreferencesData guestData = ProfileProvider.load(applicationContext, "guest");
                            Map values;
                            // With no saved guest profile, the current data is copied to the guest
                            // key and left in place, so the guest continues from the player's
                            // progress. Otherwise the current data is cleared and the saved guest
                            // data is restored.
                            if (guestData == null) {
                                ProfileProvider.save(applicationContext, "guest", currentData);
                                values = currentData.getValues();
                            } else {
                                ProfileProvider.clearCurrent(applicationContext);
                                ProfileProvider.restore(applicationContext, guestData);
                                values = guestData.getValues();
                                if (values == null) {
                                    values = currentData.getValues();
                                }
                            }
                            values.size();
                            SharedPreferences preferences = PlayerSession.getPreferences(applicationContext);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.getClass();
                            // last_player_id keeps the signed-out id, while active_player_id is
                            // removed.
                            editor.putString("last_player_id", previousPlayerId);
                            editor.remove("active_player_id");
                            editor.apply();
                            ProgressManager.updateDailyStreak(applicationContext);
                        }
                    }
                    // Runs whether or not a player was recorded, because it sits outside the
                    // synchronized block.
                    PlayerSession.onSignInFinished(false);
                }
                return unit;
            default:
                String input = (String) obj;
                Unit result = Unit.INSTANCE;
                Context context = this.activity;
                input.getClass();
                // For example, " abc " becomes "abc". A blank result ends sign-in as failed
                // without touching any state.
                String playerId = StringUtils.trim(input).toString();
                if (StringUtils.isBlank(playerId)) {
                    PlayerSession.onSignInFinished(false);
                } else {
                    Object lock = PlayerSession.lock;
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    synchronized (PlayerSession.lock) {
                        PlayerSession.ensureLoaded(applicationContext);
                        // Signing in again as the already active player skips every profile change
                        // but still reports success below.
                        if (!Intrinsics.areEqual(PlayerSession.playerId, playerId)) {
                            SharedPreferences preferences = PlayerSession.getPreferences(applicationContext);
                            String previousProfileKey = PlayerSession.profileKey;
                            boolean isInitialOwner = false;
                            // The initial owner is whoever signs in while initial_owner_player_id
                            // is unset. Once it is written below, later players take the non-owner
                            // path.
                            if (preferences.getString("initial_owner_player_id", null) == null) {
                                isInitialOwner = true;
                            }
                            String profileKey = PlayerSession.profileKeyFor(playerId);
                            if (isInitialOwner) {
                                // The first player to sign in takes over the local progress and unlocks
                                ProgressManager.copyProgress(applicationContext, previousProfileKey, profileKey);
                                // Unlock ids are copied only when non-empty. For example, if the
                                // previous key is guest, ids are read from direct_unlock_ids.guest
                                // and written under direct_unlock_ids. followed by the new key.
                                String unlockKey = "direct_unlock_ids.".concat(previousProfileKey);
                                Set unlockIds = EmptySets.empty;
                                Set stringSet = preferences.getStringSet(unlockKey, unlockIds);
                                // The empty set is passed as the default, and a null result also
                                // falls back to it.
                                if (stringSet != null) {
                                    unlockIds = stringSet;
                                }
                                if (!unlockIds.isEmpty()) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.getClass();
                                    editor.putStringSet("direct_unlock_ids.".concat(profileKey), unlockIds);
                                    editor.apply();
                                }
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.getClass();
                                editor.putString("initial_owner_player_id", playerId);
                                editor.apply();
                            }
                            // Session fields change before the profile swap, while the previous
                            // key is still held locally for saving.
                            PlayerSession.playerId = playerId;
                            PlayerSession.lastPlayerId = playerId;
                            PlayerSession.profileKey = profileKey;
                            ProfileCodec codec = ProfileProvider.codec;
                            previousProfileKey.getClass();
                            // The initial owner keeps the current data and saves it under the new
                            // key. Any other player saves the current data under the previous key,
                            // clears it, and restores the new key's saved profile if one exists;
                            // otherwise that player starts from cleared preferences.
                            if (isInitialOwner) {
                                PreferencesData currentData = ProfileProvider.readCurrent(applicationContext);
                                ProfileProvider.save(applicationContext, profileKey, currentData);
                            } else {
                                PreferencesData currentData = ProfileProvider.readCurrent(applicationContext);
                                ProfileProvider.save(applicationContext, previousProfileKey, currentData);
                                ProfileProvider.clearCurrent(applicationContext);
                                PreferencesData savedData = ProfileProvider.load(applicationContext, profileKey);
                                if (savedData != null) {
                                    ProfileProvider.restore(applicationContext, savedData);
                                    Map values = savedData.getValues();
                                    if (values != null) {
                                        values.size();
                                    }
                                }
                            }
                            // Both ids are set to the new player, which restores the
                            // active_player_id that the guest fallback removes.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.getClass();
                            editor.putString("active_player_id", playerId);
                            editor.putString("last_player_id", playerId);
                            editor.apply();
                            ProgressManager.updateDailyStreak(applicationContext);
                            StringUtils.truncate(12, profileKey);
                        }
                    }
                    // Reported as success even when the id matched the current player and nothing
                    // changed.
                    PlayerSession.onSignInFinished(true);
                }
                return result;
        }
    }
}
