package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

/**
 * Click listeners by kind. Kind 22: the lesson list's "create" tile (id -2): the sequencer opens
 * in lesson mode with no lesson, to make a new one.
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
        FragmentActivity activity = ((LessonAdapter) this.target).activity;
        Intent intent = new Intent(activity, SequencerActivity.class);
        intent.putExtra("lesson_mode", true);
        activity.startActivity(intent);
    }
}
