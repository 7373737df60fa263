/*
 * Handles the per-pad touch-accelerometer switch in the velocity settings list. When a bound row's
 * switch changes to a value different from its stored flag, it replaces that row's PadSetting with
 * an updated copy. It then updates the pad id in the two preference string sets, writes both sets
 * back and asks TouchVelocityManager to refresh its config.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

import java.util.ArrayList;
import java.util.Set;

public final class TouchAccelerometerToggleListener implements CompoundButton.OnCheckedChangeListener {

  public final PadViewHolder adapter;
  public final PadListState state;
  public final VelocitySettingsActivity activity;

  public TouchAccelerometerToggleListener(
    PadViewHolder adapter,
    PadListState state,
    VelocitySettingsActivity activity) {
    this.adapter = adapter;
    this.state = state;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    RecyclerView.ViewHolder adapter = this.adapter;
    ArrayList<PadSetting> data = state.items;
    VelocitySettingsActivity activity = this.activity;
    int pos = adapter.getBindingAdapterPosition();
    // NO_POSITION means the holder is not bound to an adapter item, so there is no row to update.
    if (pos != RecyclerView.NO_POSITION) {
      PadSetting pad = data.get(pos);
      // If the row already holds this value, nothing is written.
      if (pad.accelerometerEnabled != isChecked) {
        // copy of the pad with only the accelerometer flag changed
        data.set(pos, PadSetting.copy(pad, isChecked, 27));

        byte padId = pad.padId;
        VelocityPreferences prefs = activity.getSettings();
        String padStr = String.valueOf(padId);
        Set<String> disabledPads = prefs.getStringSet(".touchaccelerometerdisabledpads");
        Set<String> enabledPads = prefs.getStringSet(".touchaccelerometerenabledpads");
        // Checking the switch only removes the id from the disabled set and never adds it to the
        // enabled set. Unchecking removes it from the enabled set and adds it to the disabled set.
        if (isChecked) disabledPads.remove(padStr);
        else {
          enabledPads.remove(padStr);
          disabledPads.add(padStr);
        }
        SharedPreferences.Editor editor = prefs.prefs.edit();
        editor.putStringSet(".touchaccelerometerdisabledpads", disabledPads);
        editor.putStringSet(".touchaccelerometerenabledpads", enabledPads);
        editor.apply();
        TouchVelocityManager.refreshConfig();
      }
    }
  }
}
