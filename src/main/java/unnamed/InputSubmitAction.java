package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input dialog as its validator and submitter see it: the dialog, and the field whose text
 * they get (a validator may mark the field with an error and focus it).
 */
public final class InputSubmitAction {
    public final AlertDialog dialog;
    public final AppCompatEditText input;

    public InputSubmitAction(AlertDialog dialog, AppCompatEditText input) {
        this.dialog = dialog;
        this.input = input;
    }
}
