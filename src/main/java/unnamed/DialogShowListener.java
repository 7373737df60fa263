package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * When the dialog shows, this wires up its close button and optionally posts work to the view,
 * focuses it, or schedules a delayed action.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final DialogHolder dialogHolder;
    public final DialogController controller;
    public final boolean delayOnShow;
    public final boolean focusOnShow;
    public final boolean postOnShow;
    public final ContentSink view;
    public final DialogAction positiveHandler;
    public final DialogAction negativeHandler;


    public DialogShowListener(
            DialogHolder dialogHolder,
            boolean postOnShow,
            ContentSink view,
            boolean focusOnShow,
            boolean delayOnShow,
            DialogAction negativeHandler,
            DialogController controller,
            DialogAction positiveHandler,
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
        DialogHolder dialogHolder = this.dialogHolder;
        View closeButton = dialogHolder.contentHolder.closeButton;
        ContentSink view = this.view;

        // The close button is optional in the layout, so a listener is attached only when it is
        // present.
        if (closeButton != null) {
            closeButton.setOnClickListener(new CloseListener(view, negativeHandler, controller, positiveHandler, dialogHolder));
        }

        if (postOnShow) {
            view.post(new ViewPostAction(view, (byte) 26));
        }

        if (focusOnShow) {
            view.requestFocus();
        }

        if (delayOnShow) {
            // The delayed runnable runs 150 ms after show.
            view.postDelayed(new DelayedRunnable(this.activity, view, (byte) 10), 150L);
        }
    }
}
