package unnamed;

/**
 * The lesson's title card in the header: a band with the score's background art, a note at its
 * left end and the lesson's name beside it, written twice (titleLabel in white over subtitleLabel
 * in black a little lower right, its shadow). It stays hidden until a lesson shows it; refresh()
 * fits and centres both labels after their text changed.
 */
public final class Backdrop extends SceneNode {
    /** The share of the card's height the name may take. */
    private static final float TEXT_HEIGHT = 0.7f;
    /** The shadow's offset, as a share of the card's height. */
    private static final float SHADOW_OFFSET = 0.04f;

    public final Sprite background;
    public final Sprite note;
    public final TextNode titleLabel;
    public final TextNode subtitleLabel;

    public Backdrop(float x, float y, float width, float height, TextRenderer font, TextureRegion backgroundRegion, TextureRegion noteRegion) {
        super(x, y, width, height);
        setColor(0.0f, 0.0f, 0.0f);
        this.background = new Sprite(0.0f, 0.0f, width, height, backgroundRegion);
        this.note = new Sprite(0.0f, 0.0f, height, height, noteRegion);
        this.subtitleLabel = new TextNode(0.0f, 0.0f, font, "");
        this.subtitleLabel.setColor(0.0f, 0.0f, 0.0f);
        this.titleLabel = new TextNode(0.0f, 0.0f, font, "");
        addChild(this.background);
        addChild(this.note);
        addChild(this.subtitleLabel);
        addChild(this.titleLabel);
        this.visible = false;
    }

    /**
     * Shrinks each label to fit the card right of the note (never enlarges it) and centres it
     * there, the shadow offset.
     */
    public void refresh() {
        fit(this.titleLabel, 0.0f);
        fit(this.subtitleLabel, this.height * SHADOW_OFFSET);
    }

    private void fit(TextNode label, float offset) {
        float left = this.note.width;
        float margin = this.height * (1.0f - TEXT_HEIGHT) / 2.0f;
        float scale = 1.0f;
        if (label.width > 0.0f && label.height > 0.0f) {
            scale = Math.min(1.0f, Math.min((this.width - left - margin * 2.0f) / label.width, this.height * TEXT_HEIGHT / label.height));
        }
        label.scaleX = scale;
        label.scaleY = scale;
        // Scaling is around the label's centre, so centring its unscaled box centres it.
        label.x = left + (this.width - left - label.width) / 2.0f + offset;
        label.y = (this.height - label.height) / 2.0f + offset;
    }
}
