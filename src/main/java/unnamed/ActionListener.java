package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.util.ArrayList;

/**
 * A lesson run's step, by kind. 0: the rest is over, the run goes on to the next note (posted on
 * the main handler). 1: the run has ended (queued on the engine thread): the pads still lit for
 * notes nobody played go back to their normal look.
 */
public final class ActionListener implements Runnable {
    public final AbstractLessonManager owner;
    public final byte kind;

    public ActionListener(AbstractLessonManager owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.advanceNotes();
                return;
            default: {
                MainActivity activity = this.owner.activity;
                if (activity != null) {
                    for (Object hit : new ArrayList(this.owner.hits)) {
                        activity.resetGroupSprites((LessonRecord) hit);
                    }
                }
                return;
            }
        }
    }
}
