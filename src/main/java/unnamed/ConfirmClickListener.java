package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import kotlin.jvm.functions.Function2;

/**
 * Confirm buttons, picked by kind. 4: the loop picker's confirm; it closes the dialog and hands the
 * chosen steps per beat and loop id (null for the "no loop" entry, "-1") to onConfirm.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Spinner beatsSpinner;
    public final Spinner loopSpinner;
    public final Dialog dialog;
    public final Function2 onConfirm;
    public final byte kind;

    public ConfirmClickListener(Spinner beatsSpinner, Spinner loopSpinner, Dialog dialog, Function2 onConfirm, byte kind) {
        this.beatsSpinner = beatsSpinner;
        this.loopSpinner = loopSpinner;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4: {
                IconOption beats = (IconOption) beatsSpinner.getSelectedItem();
                LoopOption loop = (LoopOption) loopSpinner.getSelectedItem();
                dialog.dismiss();
                onConfirm.invoke(Integer.valueOf(beats.value), loop != null && !"-1".equals(loop.id) ? loop.id : null);
                return;
            }
            default:
                throw new IllegalStateException("no confirm action of kind " + this.kind);
        }
    }
}
