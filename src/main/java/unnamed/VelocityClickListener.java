package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

/**
 * The velocity screen's clicks, by kind. Kind 0: the "edit pads" button opens the pad list
 * (PadListState), where each pad's switch turns the touch velocity on or off for it; when the list
 * closes, the screen hands the new pad choice to the velocity handling. Kinds 2 and 3: the easy and
 * normal labels switch to their mode, as their boxes do.
 */
public final class VelocityClickListener implements View.OnClickListener {
    public final VelocitySettingsActivity activity;
    public final byte kind;

    public VelocityClickListener(VelocitySettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VelocitySettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                RecyclerView list = new RecyclerView(activity);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new PadListState(activity, VelocitySettingsActivity.settingsStore.getPads(activity.getSettings())));
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.velocity_edit_pads)
                        .setView(list)
                        .setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener(dialog -> {
                            TouchVelocityManager.refreshConfig();
                            activity.applyTouchSettings();
                            activity.updateEditPadsButton();
                        })
                        .show();
                return;
            }
            default: {
                int mode = this.kind == 2 ? 1 : 2;
                if (activity.getMode2() != mode) {
                    activity.onModeChanged(mode);
                }
                return;
            }
        }
    }
}
