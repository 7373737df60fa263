package unnamed;

import java.util.ArrayList;

/**
 * The lesson's step editor, shown under the header while a lesson that has one runs (control set
 * 7): a row of cells, one for each step (a LoopStep: the lesson note it starts at), that scrolls so
 * the current step stays in the middle, a cursor that marks the playing position, an end marker,
 * and a progress bar for the lesson.
 *
 * stepCount is the number of steps of the editor shown (0 when the lesson has none). After a change
 * to steps, updateSteps rebuilds the cells; updateScroll and updateHighlights follow stepIndex.
 * While following, the editor follows the lesson's playback; a seek stops that.
 */
public final class LoopEditor extends SceneNode {
    public static int stepCount;

    public final float left;
    public final float top;
    public final float stepWidth;
    public final TextureRegion cellRegion;
    public final ArrayList steps = new ArrayList();
    /** One cell for each step, children of row. */
    public final ArrayList cells = new ArrayList();
    public final Row row;
    public final ProgressBarSprite progressBar;
    public final ScrollState cursor;
    public final Sprite endMarker;

    public int stepIndex;
    public int stepOffset;
    /** Horizontal offset of the row, so the current step's cell sits in the middle. */
    public float scroll;
    public boolean skipNextSeek;
    public boolean following = true;
    public boolean playing;
    /** While the player drags the row, updateScroll leaves it where it is. */
    public boolean scrolling;

    /** The row of step cells. */
    public static final class Row extends SceneNode {
        public Row(float height) {
            super(0.0f, 0.0f, 0.0f, height);
            setColor(1.0f, 1.0f, 1.0f, 0.0f);
        }
    }

    public LoopEditor(float left, float top, float width, float height, TextureRegion cellRegion, TextureRegion cursorRegion, TextureRegion endRegion) {
        super(left, top, width, height);
        this.left = left;
        this.top = top;
        this.cellRegion = cellRegion;
        // Eight steps fit across the editor.
        this.stepWidth = width / 8.0f;
        setColor(1.0f, 1.0f, 1.0f, 0.0f);
        this.row = new Row(height * 0.8f);
        addChild(this.row);
        this.cursor = new ScrollState(width / 2.0f, 0.0f, this.stepWidth * 0.1f, height * 0.8f, cursorRegion);
        addChild(this.cursor);
        this.endMarker = new Sprite(width - this.stepWidth * 0.1f, 0.0f, this.stepWidth * 0.1f, height * 0.8f, endRegion);
        addChild(this.endMarker);
        this.progressBar = new ProgressBarSprite(0.0f, height * 0.85f, width, height * 0.1f);
        addChild(this.progressBar);
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
        this.cursor.visible = playing;
    }

    public final void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    /** Rebuilds one cell for each step, and stepCount with them. */
    public final void updateSteps() {
        for (Object cell : this.cells) {
            this.row.removeChild((SceneNode) cell);
        }
        this.cells.clear();
        for (int i = 0; i < this.steps.size(); i++) {
            Sprite cell = new Sprite(i * this.stepWidth, 0.0f, this.stepWidth, this.row.height, this.cellRegion);
            this.cells.add(cell);
            this.row.addChild(cell);
        }
        this.row.width = this.steps.size() * this.stepWidth;
        stepCount = this.steps.size();
        if (this.stepIndex >= this.steps.size()) {
            this.stepIndex = Math.max(0, this.steps.size() - 1);
        }
    }

    /** Moves the row so the current step's cell (plus the offset into it) is in the middle. */
    public final void updateScroll() {
        this.scroll = this.width / 2.0f - (this.stepIndex + 0.5f) * this.stepWidth - this.stepOffset;
        if (!this.scrolling) {
            this.row.x = this.scroll;
        }
    }

    /** Played steps dim, the current one takes the highlight colour, the rest stay white. */
    public final void updateHighlights() {
        for (int i = 0; i < this.cells.size(); i++) {
            Sprite cell = (Sprite) this.cells.get(i);
            if (i < this.stepIndex) {
                cell.setColor(0.6f, 0.6f, 0.6f);
            } else if (i == this.stepIndex) {
                cell.setColor(1.0f, 0.0f, 0.8f);
            } else {
                cell.setColor(1.0f, 1.0f, 1.0f);
            }
        }
    }

    /** Back to the first step, following the playback, the cursor hidden and the bar empty. */
    public final void reset(boolean animate) {
        this.stepIndex = 0;
        this.stepOffset = 0;
        this.following = true;
        this.skipNextSeek = false;
        setPlaying(false);
        setScrolling(false);
        updateSteps();
        updateScroll();
        updateHighlights();
        this.progressBar.setProgress(0.0f, animate);
    }

    /** Shows the editor (control set 7). */
    public final void show(boolean animate) {
        ControlAnimator.currentMode = 7;
        for (Object cell : this.cells) {
            ControlAnimator.show((SceneNode) cell, animate);
        }
        ControlAnimator.show(this.cursor, animate);
        ControlAnimator.show(this.endMarker, animate);
        ControlAnimator.show(this.progressBar, animate);
        ControlAnimator.show(this.progressBar.thumb, animate);
    }

    public final void hide(boolean animate) {
        for (Object cell : this.cells) {
            ControlAnimator.hide((SceneNode) cell, animate);
        }
        ControlAnimator.hide(this.cursor, animate);
        ControlAnimator.hide(this.endMarker, animate);
        ControlAnimator.hide(this.progressBar, animate);
        ControlAnimator.hide(this.progressBar.thumb, animate);
    }
}
