/*
 * Sets up an AlertDialog's input behavior once it is on screen. onShow hands the edit text, both
 * handlers, the controller and the dialog to a CloseListener on the positive button, then,
 * depending on three flags fixed at construction, posts a ViewPostAction, requests focus and
 * schedules a DelayedRunnable after 150 ms, all acting on the same view.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function2;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final AlertDialog dialogHolder;
    public final InputSubmitAction controller;
    public final boolean delayOnShow;
    public final boolean focusOnShow;
    public final boolean postOnShow;
    public final AppCompatEditText view;
    public final Function2 positiveHandler;
    public final Function2 negativeHandler;


    public DialogShowListener(
            AlertDialog dialogHolder,
            boolean postOnShow,
            AppCompatEditText view,
            boolean focusOnShow,
            boolean delayOnShow,
            Function2 negativeHandler,
            InputSubmitAction controller,
            Function2 positiveHandler,
            Activity activity) {
        this.dialogHolder = dialogHolder;
        this.postOnShow = postOnShow;
        this.view = view;
        this.focusOnShow = focusOnShow;
        this.delayOnShow = delayOnShow;
        this.negativeHandler = negativeHandler;
        this.controller = controller;
        this.positiveHandler = positiveHandler;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dlgIface) {
        AlertDialog dialogHolder = this.dialogHolder;
        // The positive button closes the dialog once its text is accepted.
        View closeButton = dialogHolder.getButton(DialogInterface.BUTTON_POSITIVE);
        AppCompatEditText view = this.view;

        // getButton only returns a button once the dialog has been shown, which is why this wiring
        // lives in onShow; setting a click listener on the button replaces the dialog's own
        // dismiss-on-click handling.
        if (closeButton != null) {
            closeButton.setOnClickListener(new CloseListener(view, negativeHandler, controller, positiveHandler, dialogHolder));
        }

        // view.post runs the action after the current layout pass, so it sees the view attached
        // and measured.
        if (postOnShow) {
            view.post(new ViewPostAction(view, (byte) 26));
        }

        if (focusOnShow) {
            view.requestFocus();
        }

        // The delayed step fires 150 ms after onShow, after focus has already been requested when
        // focusOnShow is set.
        if (delayOnShow) {
            view.postDelayed(new DelayedRunnable(this.activity, view, (byte) 10), 150L);
        }
    }
}
