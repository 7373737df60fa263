package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;

import java.util.List;

/**
 * The pedal editor's note-division spinner: the chosen division (its LabelledValue code, 1..8) is
 * kept in the settings, a tempo-synced delay takes it at once, and a running preview replays.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemClickListener {
    public final List<LabelledValue> divisions;
    public final PedalEditorActivity activity;

    public SpinnerSelectionListener(List<LabelledValue> divisions, PedalEditorActivity activity) {
        this.divisions = divisions;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= divisions.size()) {
            return;
        }
        SettingsStore.byteKey.of(activity).putValue(".selectedbpmdivision", (int) divisions.get(position).code);
        PedalParameterHelper.storeFor(activity).updateDelayEffect();
        activity.playPreview();
    }
}
