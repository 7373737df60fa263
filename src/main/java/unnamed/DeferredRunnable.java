package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Work put off to the next animation frame, after layout; kind picks which. Kind 7 hands the daily
 * challenge dialog's week list its adapter once the dialog is laid out.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DeferredRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                SessionSummaryDialog dialog = (SessionSummaryDialog) target;
                RecyclerView list = dialog.recyclerView;
                // The view may already be gone (onDestroyView clears both).
                if (list != null && dialog.adapter != null) {
                    list.setAdapter(dialog.adapter);
                }
                return;
            }
        }
    }
}
