package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * The header shown while a song plays along (control set 1), in five slots: stop, back ten
 * seconds and record, with the song's progress bar over the middle three slots and, behind the
 * record button, the pulse that shows a recording runs.
 */
public final class SongControls extends SceneNode {
    public final ControlButton stopButton;
    public final ControlButton back10Button;
    public final ControlButton recordButton;
    public final Sprite recordIndicator;
    public final ProgressBarSprite progressBar;

    public SongControls(float x, float y, float width, float height, SpriteSet regions, MainActivity activity) {
        super(x, y, width, height);
        setColor(1.0f, 1.0f, 1.0f, 0.0f);
        float slot = width / 5.0f;
        // The bar runs along the bottom of slots 1 to 3.
        this.progressBar = new ProgressBarSprite(slot, height * 0.83984375f, slot * 3.0f, height * 0.0546875f);
        this.stopButton = new ControlButton(activity, 0.0f, 0.0f, slot, height, regions.stopButton, (byte) 0);
        this.back10Button = new ControlButton(activity, slot, 0.0f, slot, height, regions.back10Button, (byte) 2);
        this.recordIndicator = new Sprite(slot * 4.0f, 0.0f, slot, height, regions.recordButton);
        this.recordIndicator.setAlpha(0.0f);
        this.recordButton = new ControlButton(activity, slot * 4.0f, 0.0f, slot, height, regions.recordButton, (byte) 1);
        addChild(this.progressBar);
        addChild(this.stopButton);
        addChild(this.back10Button);
        addChild(this.recordIndicator);
        addChild(this.recordButton);
    }

    /** Shows the song set (control set 1) with an empty bar. */
    public final void show(boolean animate) {
        ControlAnimator.currentMode = 1;
        ControlAnimator.show(this.stopButton, animate);
        ControlAnimator.show(this.back10Button, animate);
        ControlAnimator.show(this.recordButton, animate);
        ControlAnimator.show(this.progressBar, animate);
        ControlAnimator.show(this.progressBar.thumb, animate);
        this.progressBar.setProgress(0.0f, false);
    }

    /** Hides the song set; the recording pulse stops and goes at once. */
    public final void hide(boolean animate) {
        ControlAnimator.hide(this.stopButton, animate);
        ControlAnimator.hide(this.back10Button, animate);
        ControlAnimator.hide(this.recordButton, animate);
        ControlAnimator.hide(this.progressBar, animate);
        ControlAnimator.hide(this.progressBar.thumb, animate);
        this.recordIndicator.clearActions();
        ControlAnimator.hide(this.recordIndicator, false);
    }
}
