package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * action 0 is the reset button and any other value is back; each reacts only while its button is
 * visible.
 */
public final class TouchActionHandler extends Sprite {
    public final byte action;
    public final TouchOwner owner;

    public TouchActionHandler(TouchOwner owner, float x, float width, float height, TextureRegion region, byte action) {
        super(x, 0.0F, width, height, region);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean hitTest(TouchEvent event, float touchX, float touchY) {
        byte action = this.action;
        boolean handled = false;
        TouchOwner owner = this.owner;
        switch (action) {
            case 0:
                // Reset needs the button fully opaque (alpha 1), while back fires at any alpha
                // above 0.
                if (event.triggersAction() && ((TouchActionHandler) owner.resetButton).alpha >= 1.0F) {
                    MainActivity activity = owner.activity;
                    LessonHolder holder = activity.lessonHolder;
                    if (holder != null && holder.active && holder.currentLesson != null && ScoreBoard.enabled) {
                        holder.playing = false;
                        MainActivity lessonActivity = holder.activity;
                        if (lessonActivity != null) {
                            lessonActivity.onLessonStopped();
                        }
                        holder.elapsed = 0.0;
                        MetronomeController metronome = MetronomeController.INSTANCE;
                        // The running state is read before the playback stops, so a lesson that
                        // was playing restarts from position 0.
                        boolean running = MetronomeController.running;
                        holder.stopPlayback();
                        holder.resetProgress();
                        if (running) {
                            metronome.seekTo(0.0);
                            NoteTrack track = holder.track;
                            if (track != null) {
                                track.pendingNotes.clear();
                            }
                            Track baseTrack = holder.track;
                            if (baseTrack != null) {
                                baseTrack.setState(1);
                            }
                            holder.restart();
                        }
                    }
                    // The score is reset even when no lesson is active; dirty marks it for redraw.
                    LessonHolder current = activity.lessonHolder;
                    if (current != null) {
                        ScoreBoard score = current.getLessonScore();
                        score.reset();
                        score.dirty = true;
                    }
                    handled = true;
                }
                return handled;
            default:
                if (event.triggersAction() && ((TouchActionHandler) owner.backButton).alpha > 0.0F) {
                    owner.activity.onBackButton();
                    handled = true;
                }
                return handled;
        }
    }
}
