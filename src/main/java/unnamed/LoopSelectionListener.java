package unnamed;

import android.widget.AdapterView;
import android.view.View;
import android.widget.Spinner;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The loop picker's loop spinner: a loop picked by the user moves the beats spinner to the loop's
 * steps per beat (the no-loop entry leaves it). A selection the beats listener made (loopFlag set)
 * is only acknowledged.
 */
public final class LoopSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Ref.BooleanRef loopFlag;
    public final List loopOptions;
    public final List beatOptions;
    public final Spinner beatsSpinner;
    public final Ref.BooleanRef beatsFlag;

    public LoopSelectionListener(Ref.BooleanRef loopFlag, List loopOptions, List beatOptions, Spinner beatsSpinner,
            Ref.BooleanRef beatsFlag) {
        this.loopFlag = loopFlag;
        this.loopOptions = loopOptions;
        this.beatOptions = beatOptions;
        this.beatsSpinner = beatsSpinner;
        this.beatsFlag = beatsFlag;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (loopFlag.element) {
            loopFlag.element = false;
            return;
        }
        Integer beats = ((LoopOption) loopOptions.get(position)).beats;
        if (beats == null) {
            return;
        }
        for (int index = 0; index < beatOptions.size(); index++) {
            if (((IconOption) beatOptions.get(index)).value == beats) {
                // setSelection calls back only when the position changes, so the flag is set only then.
                if (beatsSpinner.getSelectedItemPosition() != index) {
                    beatsFlag.element = true;
                    beatsSpinner.setSelection(index);
                }
                return;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {}
}
