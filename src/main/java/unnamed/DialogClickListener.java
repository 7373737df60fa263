package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A button of the premium offer dialog (ModalDialogTask): the dialog closes, then the caller's
 * answer runs. Kind 0 is the close button (the dismiss answer); kinds 1 and 2 are the two plan
 * cards (the offer's answer).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Supplier answer;
    public final byte kind;

    public DialogClickListener(Dialog dialog, Supplier answer, byte kind) {
        this.dialog = dialog;
        this.answer = answer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.answer.invoke();
    }
}
