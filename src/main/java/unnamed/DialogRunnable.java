/*
 * Runs one of the two steps for deleting a recording from the list fragment. Kind 0, set by the
 * first constructor, shows a yes/no confirmation dialog, and its positive button gets a
 * DeleteConfirmListener for the same fragment, state and index. Kind 1, set by the second
 * constructor, deletes the item at that index, reloads the names and posts a FragmentTask to the
 * UI thread. The two constructors take the same values in a different order and differ only in the
 * kind they store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

public final class DialogRunnable implements Runnable {
    public final byte kind;
    public final DialogState owner;
    public final RecordingsListFragment fragment;
    public final int index;

    /**
     * Kind 0 confirmation step.
     */
    public DialogRunnable(DialogState state, RecordingsListFragment fragment, int index) {
        this.kind = 0;
        this.owner = state;
        this.fragment = fragment;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        int index = this.index;
        DialogState state = this.owner;
        RecordingsListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                try {
                    Context requireContext = state.context;
                    // The dialog texts come from the state's context, not the fragment's.
                    String string = requireContext.getResources().getString(R.string.confirm_delete_this_recording);
                    String string2 = requireContext.getResources().getString(R.string.yes);
                    String string3 = requireContext.getResources().getString(R.string.no);
                    DialogBuilder builder = new DialogBuilder(requireContext);
                    AppDialog dialog = builder.create();
                    DialogController controller = dialog.controller;
                    dialog.setTitle(R.string.dialog_confirm);
                    // The message is stored on the controller and also pushed into its view when
                    // that view already exists, so it appears whether or not the view was built
                    // yet.
                    controller.message = string;
                    TextView textView = controller.messageView;
                    if (textView != null) {
                        textView.setText(string);
                    }
                    dialog.controller.setIcon(2131755008);
                    // -1 and -2 match Android's DialogInterface positive and negative button ids.
                    // Only the positive button carries the index needed to delete.
                    dialog.controller.setButton(-1, string2, new DeleteConfirmListener(fragment, state, index));
                    dialog.controller.setButton(-2, string3, new DialogClickAction((byte) 3));
                    ViewUtils2.showSafely(dialog, fragment.getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    // state.items needs an entry at index. An out-of-range index throws, and like
                    // every failure in this block it is only printed.
                    fragment.deleteRecording(state.items[index]);
                    fragment.loadRecordNames();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // The reload runs on the caller's thread, and only the follow-up task is
                        // posted to the UI thread. It is skipped when the fragment has no
                        // activity, that is, when it is detached.
                        activity.runOnUiThread(new FragmentTask(fragment, (byte) 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Kind 1 deletion step, which DeleteConfirmListener can schedule after the user confirms.
     */
    public DialogRunnable(RecordingsListFragment recordingsListFragment, DialogState state, int index) {
        this.kind = 1;
        this.fragment = recordingsListFragment;
        this.owner = state;
        this.index = index;
    }
}
