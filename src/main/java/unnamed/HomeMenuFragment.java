package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import br.com.dalvelio.congasandbongosfree.R;

/**
 * The reward offer shown before a rewarded ad (tag "AppModalDialog", opened by DeferredTask kind
 * 1): "Watch a video" runs adapter (the ad), closing or cancelling the dialog runs
 * selectionListener (the action for no reward). The dialog is dismissed before the action runs,
 * so an action that opens another screen or dialog does not stack on this one.
 */
public final class HomeMenuFragment extends DialogFragment {
    /** Runs when the user chooses to watch the video. */
    public Supplier adapter;
    /** Runs when the user closes the offer without watching. */
    public Supplier selectionListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.kolb_modal);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.findViewById(R.id.reward).setOnClickListener(v -> answer(this.adapter));
        dialog.findViewById(R.id.close).setOnClickListener(v -> answer(this.selectionListener));
        // The offer gives no premium choice: only watching or closing.
        dialog.findViewById(R.id.go_premium_layout).setVisibility(View.GONE);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        answer(this.selectionListener);
    }

    private void answer(Supplier action) {
        dismissAllowingStateLoss();
        if (action != null) {
            action.invoke();
        }
    }
}
