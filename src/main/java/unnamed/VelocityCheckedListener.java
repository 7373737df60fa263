package unnamed;

import android.widget.CompoundButton;

import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

/**
 * The velocity screen's check controls, by kind. Kind 0: the on/off switch; the choice is stored
 * (".VELOCITY_ENABLE") and the screen follows it (label, sensor, pads button, meters). Kinds 1 and 2:
 * the easy and normal mode boxes; checking one switches to its mode, and a box cannot be cleared
 * by itself (the current mode's box is checked again). Changes the screen makes itself (its
 * updatingSwitch/updatingChecks flags) are ignored.
 */
public final class VelocityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final VelocitySettingsActivity activity;
    public final byte kind;

    public VelocityCheckedListener(VelocitySettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VelocitySettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (activity.getUpdatingSwitch()) {
                    return;
                }
                activity.getSettings().putValue(".VELOCITY_ENABLE", isChecked);
                activity.refreshSwitchState();
                return;
            default:
                if (activity.getUpdatingChecks()) {
                    return;
                }
                int mode = this.kind == 1 ? 1 : 2;
                if (isChecked) {
                    if (activity.getMode2() != mode) {
                        activity.onModeChanged(mode);
                    }
                } else if (activity.getMode2() == mode) {
                    activity.selectMode(mode);
                }
                return;
        }
    }
}
