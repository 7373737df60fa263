package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * An action queued on the main screen's lesson manager (AbstractLessonManager.pendingActions); it
 * runs once the next lesson has loaded. Kind 0 comes from the daily challenge dialog's play button
 * (LambdaAdapter 2): the player chose to play the challenge, so its lesson starts at once, from its
 * first note, as the lesson controls' restart starts a run. A lesson no longer loaded is left as it
 * is.
 */
public final class PendingAction implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public PendingAction(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AbstractLessonManager manager = this.activity.mLoopSession;
                if (manager != null && manager.loaded) {
                    manager.resetLesson();
                }
                return;
            }
            default:
                throw new IllegalStateException("PendingAction kind " + this.kind);
        }
    }
}
