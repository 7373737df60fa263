package unnamed;

import android.widget.EditText;

/** Posted to an input field once its dialog shows (kind 26): the field's text is selected. */
public final class ViewPostAction implements Runnable {
    public final EditText view;
    public final byte kind;

    public ViewPostAction(EditText view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.selectAll();
    }
}
