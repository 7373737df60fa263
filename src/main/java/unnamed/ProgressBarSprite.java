package unnamed;

/**
 * A horizontal progress bar (the lesson's, the song's and the loop editor's): a grey track with a
 * thumb child that fills it from the left. A header shows and hides the thumb along with the track,
 * since a node's alpha does not reach its children.
 */
public class ProgressBarSprite extends SceneNode {
    public final ThumbSprite thumb;

    public ProgressBarSprite(float x, float y, float width, float height) {
        super(x, y, width, height);
        setColor(0.34117648f, 0.34117648f, 0.34117648f);
        this.thumb = new ThumbSprite(height);
        addChild(this.thumb);
    }

    /**
     * progress is the fraction done, 0 to 1 of the track's width. Animated, the thumb moves toward
     * its new width on a 0.01 s timer, each beat by a tenth of the distance it had to go (at least
     * 1 unit), and stops on it; 0 empties the bar at once. A new call replaces a move still running.
     */
    public final void setProgress(float progress, boolean animate) {
        final ThumbSprite thumb = this.thumb;
        thumb.updaters.clear();
        final float target = progress * this.width;
        if (!animate || progress == 0.0f) {
            thumb.width = target;
            return;
        }
        final float step = Math.max(Math.abs(target - thumb.width) / 10.0f, 1.0f);
        thumb.updaters.add(new ScrollListener(0.01f, timer -> {
            float gap = target - thumb.width;
            if (Math.abs(gap) <= step) {
                thumb.width = target;
                thumb.updaters.remove(timer);
            } else {
                thumb.width += Math.signum(gap) * step;
                timer.complete();
            }
        }, 0));
    }
}
