/*
 * Runnable that places the sequencer play head over a step column and then scrolls the grid and
 * updates the timer. run takes the step's x position inside the header canvas and its bar top,
 * shifts them into the grid handler layout's coordinates, and shows the play head there. It then
 * asks the activity to scroll to the step, using the stored time as the delay.
 */
package unnamed;

import android.view.View;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.sequencer.StepHeaderCanvasView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayHeadUpdater implements Runnable {
    public final SequencerActivity activity;
    public final int step;
    public final double time;

    public PlayHeadUpdater(SequencerActivity activity, int step, double time) {
        this.activity = activity;
        this.step = step;
        this.time = time;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = SequencerActivity.mainActivity;
        SequencerActivity activity = this.activity;
        int step = this.step;
        // A negative step skips positioning and leaves the play head as it was, but the scroll and
        // timer update still run.
        if (step >= 0) {
            View handler = activity.findViewById(R.id.main_grid_handler_layout);
            int[] headerLocation = new int[2];
            int[] handlerLocation = new int[2];
            View header = activity.headerCanvas;
            // headerCanvas and playHead are late-initialized, and reading either before it is set
            // throws. This runnable must therefore run only after the activity has built those
            // views.
            if (header == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerCanvas");
                throw null;
            }
            header.getLocationOnScreen(headerLocation);
            handler.getLocationOnScreen(handlerLocation);
            StepHeaderCanvasView canvas = activity.headerCanvas;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerCanvas");
                throw null;
            }
            int calVal = canvas.leftOffset;
            // This is the column x inside the header: pitch 40, step 3 and leftOffset 10 give 130.
            int playHeadX = canvas.pitch * step + calVal;
            int bar = canvas.getBarTopPx();
            // Convert from header coordinates to the handler layout's coordinates.
            int x = headerLocation[0] - handlerLocation[0] + playHeadX;
            // With the header at screen y 200, the handler at y 150 and a bar top of 12, this
            // gives y 62.
            int y = headerLocation[1] - handlerLocation[1] + bar;
            View playHead = activity.playHead;
            if (playHead == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playHead");
                throw null;
            }
            playHead.setX(x);
            playHead = activity.playHead;
            if (playHead == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playHead");
                throw null;
            }
            playHead.setY(y);
            playHead = activity.playHead;
            if (playHead == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playHead");
                throw null;
            }
            // The value 0 is View.VISIBLE.
            playHead.setVisibility(0);
        }

        // The time is truncated to a long, then raised to at least 1, so 0.7 and any negative time
        // both pass 1.
        long delay = (long) time;
        activity.scrollToStep(delay < 1L ? 1L : delay, step, false);
        activity.updateTimer();
    }
}
