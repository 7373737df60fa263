package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

/**
 * Failure listeners of the Play Games tasks, by kind. Kind 0: the achievement sync
 * (GamesSdkInitTask 0) could not load from Play Games, so the waiting callbacks are told with no
 * summary and a queued sync may start. Kind 1: the progress sync (DeferredTask 2) could not reach
 * the saved game, so the local stats are reported as not synced (SequencerNotifier).
 */
public final class FailureListenerAdapter implements OnFailureListener {
    public final byte kind;
    public final Activity activity;
    public final List callbacks;

    public FailureListenerAdapter(Activity activity, List list, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.callbacks = list;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 1:
                SequencerNotifier.notifyProgress(this.activity, this.callbacks, ProgressManager.getStats(this.activity), false);
                return;
            default:
                AchievementUtils.INSTANCE.notifyPendingOnUi(this.activity, this.callbacks, (AchievementSummary) null);
                return;
        }
    }
}
