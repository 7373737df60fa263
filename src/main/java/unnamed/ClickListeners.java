package unnamed;

import android.view.View;

/**
 * Click listeners by kind. Kind 22: the lesson list's "create" tile (id -2): the loop picker asks
 * for the steps per beat and a loop, and FormFieldAction opens the sequencer on them in lesson mode,
 * to make a new lesson (OpenSequencerContinuation kind 0).
 */
public final class ClickListeners implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickListeners(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 22 is the only kind built.
        LessonAdapter adapter = (LessonAdapter) this.target;
        DragCallback.showLoopPickerDialog(adapter.activity, new FormFieldAction(adapter, (byte) 1));
    }
}
