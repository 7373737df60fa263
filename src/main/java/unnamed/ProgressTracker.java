/*
 * Steps through a track's positions, one per onResult call. Index starts at -2, so the first two
 * calls only complete the listener and advance. Each later call below count shows the center
 * marker, plays the stick sound and scrolls the marker to the index. When the index reaches count
 * and volume is positive, a DelayedStartCoroutine is launched on the activity's lifecycle scope.
 * Calls at or past count remove the listener from the marker's updaters. Then, if volume is
 * exactly 0 and loop playback is on, sounds stop and a BackgroundTask is submitted once.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class ProgressTracker implements ResultCallback3 {
    public final MainActivity activity;
    public final DoneFlag doneFlag;
    public int index;
    public final float volume;
    public final TrackData track;

    public ProgressTracker(TrackData track, MainActivity activity, float volume, DoneFlag doneFlag) {
        this.track = track;
        this.activity = activity;
        this.volume = volume;
        this.doneFlag = doneFlag;
        // For example, with count 4, calls 3 to 6 show positions 0 to 3, and call 6 is the one
        // that may launch the coroutine.
        this.index = -2;
    }

    @Override
    public final void onResult(ScrollListener listener) {
        int current = this.index;
        TrackData trackData = this.track;
        int count = trackData.count;
        DoneFlag flag = this.doneFlag;
        float currentVolume = this.volume;
        MainActivity mainActivity = this.activity;
        if (current < count) {
            if (current > -1) {
                mainActivity.getCommonSprites().getCenterMarker().visible = true;
                mainActivity.getCommonSprites().getCenterMarker().setAlpha(1.0f);
                KitSounds registry = KitSounds.instance;
                registry.getClass();
                AudioPlayer handle = registry.getPlayer(LessonStatus.STICK);
                // With no player for STICK there is no sound, but the marker still scrolls.
                if (handle != null) {
                    ((OboePlayer) handle).play();
                }
                mainActivity.getCommonSprites().getCenterMarker().scrollTo(this.index);
            }
            listener.complete();
            int next = this.index + 1;
            this.index = next;
            // The launch happens only on the step that reaches count. With volume 0 or below
            // nothing launches, and the next call takes the end branch.
            if (next == this.track.count && this.volume > 0.0f) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedStartCoroutine(this.volume, this.doneFlag, this.activity, this.track));
                return;
            }
        } else {
            MainActivity.setEffectEnabled(mainActivity.getCommonSprites().getCenterMarker(), true);
            mainActivity.getCommonSprites().getCenterMarker().updaters.remove(listener);
            // Only a volume of exactly 0 with loop playback on goes on; otherwise the removal
            // above is the whole end.
            if (currentVolume != 0.0f || !LoopPlayback.playing) {
                return;
            }
            MainActivity delegate = LoopPlayback.delegate;
            if (delegate != null) {
                KitSounds.instance.stopAll();
                delegate.recordKitHit(99);
                // The shared flag lets the task be submitted once, even if this branch is reached
                // again.
                if (!flag.done) {
                    flag.done = true;
                    // The same end as DelayedStartCoroutine's: the loop counts as played.
                    AchievementUtils.submitTask(new BackgroundTask(mainActivity, trackData, (byte) 0));
                    return;
                }
                return;
            }
            // Reached when LoopPlayback.delegate was never set; this throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("delegate");
            throw null;
        }
    }
}
