package unnamed;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;

/**
 * A finger went down on one of the pedal editor's knobs: the editor keeps the time of that touch
 * in its timestamp.
 */
public final class KnobDownListener implements KnobTouchListener {
    public final PedalEditorActivity activity;

    public KnobDownListener(PedalEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKnobTouchUp() {
        activity.setTimestamp(System.currentTimeMillis());
    }
}
