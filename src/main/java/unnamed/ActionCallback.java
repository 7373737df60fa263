package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.util.ArrayList;

/**
 * The sequencer's loop, run on its loop thread while the transport plays. Each run finds the step
 * the elapsed time has reached (the pattern loops over visibleSteps - 2 steps; the two trailing
 * columns never play), and on a new step sounds every enabled track whose step is on, then posts
 * the playhead move to the main thread and schedules itself for the next step's start. A track
 * plays as a LoopTrack of its instrument's player (SoundPreloader loads it under the instrument's
 * id) that cuts off no other player. The step length is fixed when the thread starts.
 */
public final class ActionCallback implements Runnable {
    public final SequencerActivity activity;
    public final double stepMs;
    public final PlaybackConfig config;

    public ActionCallback(SequencerActivity activity, double stepMs, PlaybackConfig config) {
        this.activity = activity;
        this.stepMs = stepMs;
        this.config = config;
    }

    @Override
    public final void run() {
        SequencerActivity activity = this.activity;
        Handler loop = activity.loopHandler;
        if (activity.transportState != 2 || loop == null) {
            return;
        }
        int steps = activity.visibleSteps - 2;
        if (steps <= 0 || !(stepMs > 0.0)) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - activity.startTime + activity.elapsedOffset;
        long stepCount = (long) (elapsed / stepMs);
        int step = (int) (stepCount % steps);
        if (step != activity.lastStep) {
            activity.lastStep = step;
            MainActivity main = SequencerActivity.mainActivity;
            if (main != null) {
                for (InstrumentRow row : new ArrayList<>(activity.tracks)) {
                    if (row.enabled && step < row.steps.size() && row.steps.get(step)) {
                        MainActivity.applyVolumeSettings(new LoopTrack(row.instrument.getId(), null), activity.defaultBpm, row.mixer);
                    }
                }
            }
            activity.mainHandler.post(new PlayHeadUpdater(activity, step, stepMs));
        }
        // The next run falls on the next step's start; at least 1 ms later.
        long delay = (long) ((stepCount + 1) * stepMs) - elapsed;
        loop.postDelayed(this, delay < 1L ? 1L : delay);
    }
}
