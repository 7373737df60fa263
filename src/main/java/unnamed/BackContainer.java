package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * The header that shows only a back button, in its first slot of five; the button stops what
 * plays (ControlButton kind 0).
 */
public final class BackContainer extends SceneNode {
    public final ControlButton backButton;

    public BackContainer(float x, float y, float width, float height, TextureRegion backRegion, MainActivity activity) {
        super(x, y, width, height);
        setColor(1.0f, 1.0f, 1.0f, 0.0f);
        this.backButton = new ControlButton(activity, 0.0f, 0.0f, width / 5.0f, height, backRegion, (byte) 0);
        addChild(this.backButton);
    }
}
