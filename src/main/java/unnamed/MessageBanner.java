package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * A modal message with one action, shown while the user waits for the app to finish (a recording
 * or a sequencer being saved as mp3), as the older RecordManager showed it: a progress dialog with
 * the message and the action as its button. cancelable tells whether back or a touch outside may
 * close it; closeView is the close button of a banner that has one (a progress dialog has none);
 * dismissListener hears it close, however it closes.
 */
public final class MessageBanner {
    public final ProgressDialog dialog;
    public boolean cancelable = true;
    public View closeView;
    public DialogInterface.OnDismissListener dismissListener;
    /** True from show() until it closes. */
    public boolean showing;

    public MessageBanner(Activity activity) {
        this.dialog = new ProgressDialog(activity);
    }

    public void setMessage(CharSequence message) {
        this.dialog.setMessage(message);
    }

    public void setAction(CharSequence text, DialogInterface.OnClickListener listener) {
        this.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    public void show() {
        this.dialog.setCancelable(this.cancelable);
        this.dialog.setCanceledOnTouchOutside(this.cancelable);
        this.dialog.setOnDismissListener(dialog -> {
            this.showing = false;
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss(dialog);
            }
        });
        this.showing = true;
        this.dialog.show();
    }

    public void dismiss() {
        this.showing = false;
        this.dialog.dismiss();
    }
}
