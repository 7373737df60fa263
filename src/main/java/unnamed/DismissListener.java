/*
 * Sends a dialog dismissal to one of several targets, chosen by the kind byte given at
 * construction, and casts the stored target to the type that kind expects.
 */
package unnamed;

import android.content.DialogInterface;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final Object target;

    /**
     * The kind must match the target's type: 0 needs a LambdaAdapter, 1 a SequencerActivity, 2 and
     * 3 the two ad classes, and any other value the default class. A mismatch throws
     * ClassCastException only when the dialog is dismissed.
     */
    public DismissListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                ((LambdaAdapter)target).invoke(DismissReason.Dismissed);
                // Kind 0 passes DismissReason.Dismissed and returns at once.
                return;
            case 1:
                SequencerActivity activity = (SequencerActivity)target;
                MainActivity mainActivity = SequencerActivity.mainActivity;
                // Redraws the sequencer grid with false once the dialog has closed.
                activity.refreshGrid(false);
                break;
            case 2:
                com.applovin.impl.adview.a.O((com.applovin.impl.adview.a)target, dialog);
                break;
            case 3:
                com.vungle.ads.internal.presenter.b0.a((com.vungle.ads.internal.presenter.b0)target, dialog);
                break;
            default:
                com.applovin.impl.l.i((com.applovin.impl.l)target, dialog);
        }

    }
}
