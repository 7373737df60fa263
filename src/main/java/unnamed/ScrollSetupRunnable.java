package unnamed;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

/**
 * Posted on the sequencer's vertical scroll view: once it is laid out, the step header, the
 * mute/solo header and the hint are placed for its scroll position.
 */
public final class ScrollSetupRunnable implements Runnable {
    public final SequencerActivity activity;
    public final byte kind;

    public ScrollSetupRunnable(SequencerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.updateHeaderOffset(activity.vScroll.getScrollY());
    }
}
