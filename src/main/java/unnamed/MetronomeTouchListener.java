package unnamed;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvaria.kolb_general.playmenu.metronome.MetronomeActivity;

/**
 * The metronome screen's tap panel: each touch plays the click sound, and the time since the
 * previous tap sets the tempo (tap tempo). A tempo outside the picker's 40 to 400 BPM is ignored.
 */
public final class MetronomeTouchListener implements View.OnTouchListener {
    public final MetronomeActivity activity;
    public final SoundPool soundPool;
    public final int soundId;
    public final LinearLayout panel;

    public MetronomeTouchListener(MetronomeActivity activity, SoundPool soundPool, int soundId, LinearLayout panel) {
        this.activity = activity;
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                MetronomeActivity activity = this.activity;
                this.panel.setPressed(true);
                this.soundPool.play(this.soundId, 1.0f, 1.0f, 1, 0, 1.0f);
                long now = System.currentTimeMillis();
                long last = activity.lastTime;
                activity.lastTime = now;
                // The first tap (lastTime 0) only starts the measure.
                if (last > 0L && now > last) {
                    int bpm = Math.round(60000.0f / (float) (now - last));
                    if (bpm >= 40 && bpm <= 400) {
                        activity.tempoPicker.setValue(bpm);
                        // setValue does not tell the picker's listener, so the tempo is stored here.
                        SettingsStore.settingsFor(activity).setMetronomeBpm(bpm);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.panel.setPressed(false);
                return true;
            default:
                return true;
        }
    }
}
