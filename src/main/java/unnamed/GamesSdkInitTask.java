/*
 * Runs one of four achievement steps for an activity and a callback list, chosen by the action
 * byte. Action 2 hands actions 0 and 1 to GameProgressKeys.checkAuthentication as its two
 * callbacks, on AchievementUtils.executor. Action 0 records an active day and starts an
 * asynchronous client request whose listeners report back. Action 1 reports with no summary, and
 * any other byte notifies progress from the stored stats.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.games_v2.zzaq;
import com.google.android.gms.internal.games_v2.zzaw;
import com.google.android.gms.internal.games_v2.zzay;
import com.google.android.gms.internal.games_v2.zzbw;
import com.google.android.gms.internal.games_v2.zzcj;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

public final class GamesSdkInitTask implements Supplier {
    public final byte action;
    public final Activity activity;
    public final List callbacks;

    public GamesSdkInitTask(Activity activity, List list, byte b) {
        this.action = b;
        this.activity = activity;
        this.callbacks = list;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        Unit unit = Unit.INSTANCE;
        List list = this.callbacks;
        Activity activity = this.activity;
        switch (b) {
            case (byte) 0:
                // Any RuntimeException in this block falls back to a report with a null summary.
                // That includes the IllegalStateException from checkState when zzbw.c is false.
                try {
                    String playerId = GameProgressKeys.playerIdOf(activity);
                    ProgressManager.recordActiveDay(activity);
                    Preconditions.checkState(zzbw.c, "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
                    zzaw client = zzay.a(zzbw.b());
                    zzaq zzaq = new zzaq(client);
                    zzcj zzcj = new zzcj(zzaq);
                    Task task = zzaq.a(new SdkInitCallback((byte) 25));
                    ExecutorService executor = AchievementUtils.executor;
                    SuccessCallback successCallback = new SuccessCallback(activity, list, playerId, zzcj);
                    // Both listeners run on AchievementUtils.executor; the success path carries
                    // the player id read before the request and the zzcj wrapper.
                    task.addOnSuccessListener(executor, new SuccessListener(successCallback, (byte) 11)).addOnFailureListener(executor, new FailureListenerAdapter(activity, list, (byte) 0)).getClass();
                } catch (RuntimeException unused) {
                    AchievementUtils.INSTANCE.notifyPendingOnUi(activity, list, (AchievementSummary) null);
                }
                return unit;
            case (byte) 1:
                AchievementUtils.INSTANCE.notifyPendingOnUi(activity, list, (AchievementSummary) null);
                return unit;
            case (byte) 2:
                AchievementUtils achievementUtils = AchievementUtils.INSTANCE;
                Object state = GameProgressKeys.lock;
                GameProgressKeys.checkAuthentication(activity, AchievementUtils.executor, new GamesSdkInitTask(activity, list, (byte) 0), new GamesSdkInitTask(activity, list, (byte) 1));
                return unit;
            default:
                Object serializer = SequencerNotifier.codec;
                // Stats are read from ProgressManager afresh on each call, not cached here.
                SequencerNotifier.notifyProgress(activity, list, ProgressManager.getStats(activity), false);
                return unit;
        }
    }
}
