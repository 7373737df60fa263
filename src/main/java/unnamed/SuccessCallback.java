package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.internal.games_v2.zzcj;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The success step of the achievement sync (GamesSdkInitTask 0): it gets the player's
 * achievements as Play Games loaded them. Each one's name is kept (AchievementUtils.nameCache, and
 * idCache, whose text gives a counting achievement its target); a locked one is unlocked when the
 * local stats reach its target or it was unlocked directly (an incremental one is given its steps
 * too); every unlocked one is logged once; and the unlocked/total summary is stored for the player
 * and handed to the waiting callbacks. If another player signed in meanwhile, nothing is stored
 * and the callbacks get no summary.
 */
public final class SuccessCallback implements Function1 {
    public final Activity activity;
    public final List callbacks;
    public final String playerId;
    public final zzcj client;

    public SuccessCallback(Activity activity, List list, String playerId, zzcj client) {
        this.activity = activity;
        this.callbacks = list;
        this.playerId = playerId;
        this.client = client;
    }

    @Override
    public final Object invoke(Object loaded) {
        Activity activity = this.activity;
        if (!this.playerId.equals(GameProgressKeys.playerIdOf(activity))) {
            AchievementUtils.INSTANCE.notifyPendingOnUi(activity, this.callbacks, (AchievementSummary) null);
            return Unit.INSTANCE;
        }
        Progress stats = ProgressManager.getStats(activity);
        int unlocked = 0;
        int total = 0;
        for (Object item : (Iterable) loaded) {
            Achievement achievement = (Achievement) item;
            String id = achievement.e0();
            String name = achievement.getName();
            total++;
            if (name != null) {
                AchievementUtils.nameCache.put(id, name);
                AchievementUtils.idCache.put(id, name);
            }
            boolean isUnlocked = achievement.getState() == 0;
            if (!isUnlocked) {
                boolean reached = stats.directUnlockIds.contains(id);
                // The first category whose words the name holds gives the target and the count.
                for (AchievementCategory category : AchievementCategory.values()) {
                    Integer target = AchievementUtils.parseDuration(achievement, category);
                    if (target != null) {
                        int count = AchievementUtils.getCountByType(stats, category);
                        if (achievement.getType() == 1 && count > 0) {
                            this.client.setSteps(id, Math.min(count, target));
                        }
                        reached = reached || count >= target;
                        break;
                    }
                }
                if (reached) {
                    this.client.unlock(id);
                    isUnlocked = true;
                }
            }
            Log.d("PlayGamesAchievements", id + " " + AchievementUtils.typeName(achievement) + " " + AchievementUtils.stateName(achievement) + (isUnlocked ? ", unlocked" : ""));
            if (isUnlocked) {
                unlocked++;
                AchievementUtils.markAchievementLogged(activity, id);
            }
        }
        AchievementSummary summary = null;
        if (total > 0) {
            summary = new AchievementSummary(unlocked, total);
            // Stored where AchievementUtils.getSummary reads it.
            SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(activity.getPackageName() + ".play_games_achievement_summary", 0);
            String profile = GameProgressKeys.currentPlayerId(activity);
            prefs.edit()
                    .putInt(GameProgressKeys.playerKey(profile, "summary_unlocked_count"), unlocked)
                    .putInt(GameProgressKeys.playerKey(profile, "summary_total_count"), total)
                    .apply();
        }
        AchievementUtils.INSTANCE.notifyPendingOnUi(activity, this.callbacks, summary);
        return Unit.INSTANCE;
    }
}
