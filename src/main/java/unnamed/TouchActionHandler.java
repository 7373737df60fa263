/*
 * A sprite placed at x on the top edge that turns touches into one of two actions, chosen by the
 * action byte. Action 0 stops the active lesson, restarts it if the metronome was running, and
 * then resets the lesson score. Any other action asks the activity to show its stop interstitial.
 * Both act only for events that trigger an action and only while a sibling control in the owning
 * ControlGroup is visible. Each returns true only when it acted.
 */
package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

public final class TouchActionHandler extends Sprite {
    public final byte action;
    public final ControlGroup owner;

    public TouchActionHandler(ControlGroup owner, float x, float width, float height, TextureRegion region, byte action) {
        super(x, 0.0F, width, height, region);
        this.action = action;
        this.owner = owner;
    }

    /**
     * Makes a header button a touch area of the scene; a button the header's layout did not build
     * (null) is skipped.
     */
    public static void attachTo(SceneNode button, Scene scene) {
        if (button != null) {
            scene.registerTouchArea(button);
        }
    }

    @Override
    public final boolean hitTest(TouchEvent event, float touchX, float touchY) {
        byte action = this.action;
        boolean handled = false;
        ControlGroup owner = this.owner;
        // Action 0 requires the second control to be fully opaque, while any other action requires
        // the first control to be at all visible. At alpha 0.5, only the second case passes.
        switch (action) {
            case 0:
                if (event.triggersAction() && ((TouchActionHandler) owner.second).alpha >= 1.0F) {
                    MainActivity activity = owner.activity;
                    AbstractLessonManager holder = activity.mLoopSession;
                    // A lesson is stopped only when it is loaded, has a lesson set and the score
                    // is active. Playing is cleared and the recording UI refreshed before the
                    // stop.
                    if (holder != null && holder.loaded && holder.lesson != null && LessonScore.active) {
                        LessonScore.playing = false;
                        MainActivity lessonActivity = holder.activity;
                        if (lessonActivity != null) {
                            lessonActivity.updateRecordingUi();
                        }
                        holder.lastBeatTime = 0.0;
                        MetronomeController metronome = MetronomeController.INSTANCE;
                        // The metronome's running flag is captured before stopLesson and
                        // clearTicker run, and that captured value decides whether playback
                        // rewinds to 0 and the lesson restarts.
                        boolean running = MetronomeController.running;
                        holder.stopLesson();
                        holder.clearTicker();
                        if (running) {
                            metronome.seekTo(0.0);
                            // The lesson's pending notes are dropped and it is marked running
                            // again (stopLesson cleared that) before it restarts.
                            holder.activeNotes.clear();
                            holder.loaded = true;
                            holder.resetLesson();
                        }
                    }
                    // The score is reset even when no lesson is active.
                    AbstractLessonManager current = activity.mLoopSession;
                    if (current != null) {
                        LessonScore score = current.getLessonScore();
                        score.reset();
                    }
                    handled = true;
                }
                return handled;
            default:
                if (event.triggersAction() && ((TouchActionHandler) owner.first).alpha > 0.0F) {
                    owner.activity.showInterstitialOnStop();
                    handled = true;
                }
                return handled;
        }
    }
}
