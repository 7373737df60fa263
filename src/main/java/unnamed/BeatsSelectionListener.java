package unnamed;

import android.widget.AdapterView;
import android.view.View;
import android.widget.Spinner;

import kotlin.jvm.internal.Ref;

/**
 * The loop picker's beats spinner: a beats value picked by the user clears the loop choice (a loop
 * brings its own beats), so the loop spinner goes back to its no-loop entry. A selection this
 * class's partner made (beatsFlag set) is only acknowledged.
 */
public final class BeatsSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Ref.BooleanRef beatsFlag;
    public final Spinner loopSpinner;
    public final Ref.BooleanRef loopFlag;

    public BeatsSelectionListener(Ref.BooleanRef beatsFlag, Spinner loopSpinner, Ref.BooleanRef loopFlag) {
        this.beatsFlag = beatsFlag;
        this.loopSpinner = loopSpinner;
        this.loopFlag = loopFlag;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (beatsFlag.element) {
            beatsFlag.element = false;
            return;
        }
        // setSelection calls back only when the position changes, so the flag is set only then.
        if (loopSpinner.getSelectedItemPosition() != 0) {
            loopFlag.element = true;
            loopSpinner.setSelection(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {}
}
