/*
 * Runnable that builds and shows a custom modal dialog comparing two labelled amounts, with an
 * optional retry-count message. The host's showPrice fills both price rows, and the second row
 * also gets the first amount. The dismiss callback is wired to one clickable area and to
 * cancellation, and the action callback to two other areas. If building or showing fails, the
 * error is logged and the dismiss callback runs, so the caller hears back even when no dialog
 * appears.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

public final class ModalDialogTask implements Runnable {
    public final ServiceContextAdapter host;
    /**
     * May be null; the message text then keeps its layout default.
     */
    public final Integer retryCount;
    public final String firstLabel;
    public final long firstAmount;
    public final String secondLabel;
    public final long secondAmount;
    public final Supplier onDismiss;
    public final Supplier onAction;

    public ModalDialogTask(ServiceContextAdapter host, Integer retryCount, String firstLabel, long firstAmount, String secondLabel, long secondAmount, Supplier onDismiss, Supplier onAction) {
        this.host = host;
        this.retryCount = retryCount;
        this.firstLabel = firstLabel;
        this.firstAmount = firstAmount;
        this.secondLabel = secondLabel;
        this.secondAmount = secondAmount;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final void run() {
        ServiceContextAdapter serviceContextAdapter = this.host;
        Context context = serviceContextAdapter.context;
        String firstLabel = this.firstLabel;
        long firstAmount = this.firstAmount;
        String secondLabel = this.secondLabel;
        long secondAmount = this.secondAmount;
        Supplier onDismiss = this.onDismiss;
        Supplier onAction = this.onAction;

        try {
            Dialog dialog = new Dialog(context);
            WindowUtils.apply(dialog.getWindow());
            dialog.setContentView(2131558700);
            Window window = dialog.getWindow();
            // A fully transparent background replaces the default dialog frame, so only the
            // layout's own shapes show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            View viewFindViewById = dialog.findViewById(2131361986);
            ConstraintLayout constraintLayout = (ConstraintLayout) viewFindViewById;
            View viewFindViewById2 = dialog.findViewById(2131362078);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewFindViewById2;
            View viewFindViewById3 = dialog.findViewById(2131362072);
            ConstraintLayout constraintLayout3 = (ConstraintLayout) viewFindViewById3;
            View viewFindViewById4 = dialog.findViewById(2131363159);
            TextView textView = (TextView) viewFindViewById4;
            Integer retryCount = this.retryCount;
            if (retryCount != null) {
                String string = context.getString(2131951815);
                // The string resource is used as a format pattern, with the retry count as its
                // only argument.
                textView.setText(String.format(string, Arrays.copyOf(new Object[]{retryCount}, 1)));
            }
            // The first row gets no extra view and no reference amount.
            serviceContextAdapter.showPrice(firstLabel, firstAmount, (TextView) dialog.findViewById(2131362824), (TextView) dialog.findViewById(2131363188), (TextView) dialog.findViewById(2131362883), null, null);
            // The second row also gets a fourth view and the first amount as its last argument, so
            // showPrice can show it against the first price.
            serviceContextAdapter.showPrice(secondLabel, secondAmount, (TextView) dialog.findViewById(2131362825), (TextView) dialog.findViewById(2131363189), (TextView) dialog.findViewById(2131362884), (TextView) dialog.findViewById(2131362826), firstAmount);
            // The byte tag tells the listener which area it serves; the close area and the two
            // action areas each get the dialog so it can be closed.
            constraintLayout2.setOnClickListener(new DialogClickListener(dialog, onDismiss, (byte)0));
            // Cancelling, for example with the back key, calls the same dismiss callback as the
            // close area.
            dialog.setOnCancelListener(new DialogCancelListener(onDismiss, (byte)0));
            constraintLayout.setOnClickListener(new DialogClickListener(dialog, onAction, (byte)1));
            constraintLayout3.setOnClickListener(new DialogClickListener(dialog, onAction, (byte)2));
            dialog.show();
        } catch (Exception e) {
            Log.e("xxx", "showModal: " + e.getMessage());
            // Calling dismiss lets the flow go on as if the user had closed the dialog.
            onDismiss.invoke();
        }
    }
}
