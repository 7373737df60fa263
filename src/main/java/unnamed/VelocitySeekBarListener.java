package unnamed;

import android.widget.SeekBar;

import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

/**
 * The velocity screen's sliders, by kind: 0 the gain (0.5..4.0 across the slider), 1 the minimum
 * velocity (0.40 at the left down to 0.02 at the right), the inverse of updateSeekBars. A move by
 * the player sets the current mode's value, stores it under that mode's key and hands it to the
 * velocity handling; positions the screen sets itself (updatingSeekBars) are ignored.
 */
public final class VelocitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VelocitySettingsActivity activity;
    public final byte kind;

    public VelocitySeekBarListener(VelocitySettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        VelocitySettingsActivity activity = this.activity;
        if (activity.getUpdatingSeekBars() || seekBar.getMax() <= 0) {
            return;
        }
        double position = (double) progress / seekBar.getMax();
        boolean easy = activity.getMode2() == 1;
        String key;
        double value;
        if (this.kind == 0) {
            value = 0.5 + position * 3.5;
            activity.setGain(value);
            key = easy ? ".touchaccelerometereasygain" : ".touchaccelerometernormalgain";
        } else {
            value = 0.40 - position * 0.38;
            activity.setMinVelocity(value);
            key = easy ? ".touchaccelerometereasyminvelocity" : ".touchaccelerometernormalminvelocity";
        }
        activity.saveModeValues();
        activity.updateValueTexts();
        activity.getSettings().putValue(key, (float) value);
        TouchVelocityManager.refreshConfig();
        activity.applyTouchSettings();
        activity.updateMeters();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
