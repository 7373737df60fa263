package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.games_v2.zzfv;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The success step of the Play Games progress sync (DeferredTask 2), kind 1: the player's saved game
 * is open. Its progress is merged into the local one and the local progress is written back
 * (TaskRunner 2), then the saved game is committed through the saved games client; once it is
 * committed the merged stats are reported as synced (SequencerNotifier.notifyProgress). If the
 * saved game cannot be read or written, the commit fails, or another player signed in meanwhile,
 * the local stats are reported as not synced, so the sync always ends.
 */
public final class PlayGamesSuccessHandler implements Function1 {
    private static final String TAG = "PlayGamesCloudSync";

    public final byte kind;
    public final Activity activity;
    public final zzfv snapshots;
    public final String playerId;
    public final List callbacks;
    /** The player id and the Progress not yet counted in the saved game, or null. */
    public final Pair pending;

    public PlayGamesSuccessHandler(Activity activity, zzfv snapshots, String playerId, List list, Pair pending, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.snapshots = snapshots;
        this.playerId = playerId;
        this.callbacks = list;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object opened) {
        Activity activity = this.activity;
        List callbacks = this.callbacks;
        if (!this.playerId.equals(GameProgressKeys.playerIdOf(activity))) {
            // the saved game is another player's than the one whose progress is stored now
            SequencerNotifier.notifyProgress(activity, callbacks, ProgressManager.getStats(activity), false);
            return Unit.INSTANCE;
        }
        Snapshot snapshot = (Snapshot) opened;
        SyncResult result;
        try {
            result = (SyncResult) new TaskRunner(snapshot, this.playerId, activity, this.pending, (byte) 2).invoke();
        } catch (RuntimeException e) {
            Log.w(TAG, "progress sync failed", e);
            SequencerNotifier.notifyProgress(activity, callbacks, ProgressManager.getStats(activity), false);
            return Unit.INSTANCE;
        }
        Task commit = this.snapshots.commitAndClose(snapshot, SnapshotMetadataChange.EMPTY_CHANGE);
        commit.addOnSuccessListener(SequencerNotifier.executor, committed -> SequencerNotifier.notifyProgress(activity, callbacks, result.stats, true))
                .addOnFailureListener(SequencerNotifier.executor, new FailureListenerAdapter(activity, callbacks, (byte) 1));
        return Unit.INSTANCE;
    }
}
