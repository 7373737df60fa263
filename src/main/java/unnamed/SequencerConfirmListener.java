package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

/**
 * The delete confirmation's "yes" (ActionSuspendLambda kind 19): the sequencer's folder is removed
 * off the main thread (AsyncActionJob kind 7), and the list reloads once it is gone.
 */
public final class SequencerConfirmListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final SequencerListFragment fragment;
    public final SequencerState state;

    public SequencerConfirmListener(FragmentActivity activity, SequencerListFragment fragment, SequencerState state) {
        this.activity = activity;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), null,
                new AsyncActionJob(this.fragment, this.state, null, (byte) 7), 2);
    }
}
