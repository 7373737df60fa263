package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button listener picked by kind. Kind 2 (the song-finished dialog's "no") just closes
 * the dialog.
 */
public final class SimpleClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public SimpleClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
