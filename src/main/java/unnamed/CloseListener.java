package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function2;

/**
 * The input dialog's positive button: the field's text goes to the validator (when there is one);
 * accepted text goes to the submitter and the dialog closes, rejected text keeps it open.
 */
public final class CloseListener implements View.OnClickListener {
    public final AppCompatEditText view;
    public final Function2 validator;
    public final InputSubmitAction controller;
    public final Function2 submitter;
    public final AlertDialog dialog;

    public CloseListener(AppCompatEditText view, Function2 validator, InputSubmitAction controller, Function2 submitter, AlertDialog dialog) {
        this.view = view;
        this.validator = validator;
        this.controller = controller;
        this.submitter = submitter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        String text = String.valueOf(this.view.getText());
        if (this.validator != null && !Boolean.TRUE.equals(this.validator.invoke(text, this.controller))) {
            return;
        }
        if (this.submitter != null) {
            this.submitter.invoke(text, this.controller);
        }
        this.dialog.dismiss();
    }
}
