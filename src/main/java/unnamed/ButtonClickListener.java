package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A button of a dialog or screen; kind picks which. Kind 21 is the daily challenge dialog's close
 * button: the dialog's close callback runs once (as on cancel) and the dialog goes away.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ButtonClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 21: {
                SessionSummaryDialog dialog = (SessionSummaryDialog) target;
                if (!dialog.dismissed) {
                    dialog.dismissed = true;
                    Function0 onDismiss = dialog.onDismissListener;
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
