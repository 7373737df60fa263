package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * The editor's header (control set 5): a back button in the first slot of five, which stops what
 * plays, and the editor's four tools in the other four. This app's main screen has no editor
 * mode of its own, so the tools show but take no touch.
 */
public final class EditorContainer extends SceneNode {
    public final ControlButton backButton;
    public final Sprite firstTool;
    public final Sprite secondTool;
    public final Sprite thirdTool;
    public final Sprite fourthTool;

    public EditorContainer(float x, float y, float width, float height, SpriteSet regions, MainActivity activity) {
        super(x, y, width, height);
        setColor(1.0f, 1.0f, 1.0f, 0.0f);
        float slot = width / 5.0f;
        this.backButton = new ControlButton(activity, 0.0f, 0.0f, slot, height, regions.backButton, (byte) 0);
        this.firstTool = new Sprite(slot, 0.0f, slot, height, regions.editDrumButton);
        this.secondTool = new Sprite(slot * 2.0f, 0.0f, slot, height, regions.addDrumButton);
        this.thirdTool = new Sprite(slot * 3.0f, 0.0f, slot, height, regions.upButton);
        this.fourthTool = new Sprite(slot * 4.0f, 0.0f, slot, height, regions.trashButton);
        addChild(this.backButton);
        addChild(this.firstTool);
        addChild(this.secondTool);
        addChild(this.thirdTool);
        addChild(this.fourthTool);
    }

    /** Shows the editor's set (control set 5): the back button and the four tools. */
    public final void show(boolean animate) {
        ControlAnimator.currentMode = 5;
        ControlAnimator.show(this.backButton, animate);
        ControlAnimator.show(this.firstTool, animate);
        ControlAnimator.show(this.secondTool, animate);
        ControlAnimator.show(this.thirdTool, animate);
        ControlAnimator.show(this.fourthTool, animate);
    }
}
