package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button; kind picks what it does. Kind 3 is the sequencer row dialog's play button: the
 * row's settings are already applied as the knobs turn, so it closes the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final byte kind;

    public DialogButtonListener(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                dialog.dismiss();
                return;
        }
    }
}
