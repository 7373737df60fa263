package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0: the premium offer dialog (ModalDialogTask) was cancelled (back or a touch outside): the
 * caller's dismiss answer runs, as for the close button.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Supplier onCancel;
    public final byte kind;

    public DialogCancelListener(Supplier onCancel, byte kind) {
        this.onCancel = onCancel;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.onCancel.invoke();
    }
}
