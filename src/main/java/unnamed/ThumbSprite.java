package unnamed;

/**
 * The filled part of a ProgressBarSprite: a blue bar from the track's left edge, as tall as the
 * track, whose width shows the fraction done.
 */
public class ThumbSprite extends SceneNode {
    public ThumbSprite(float height) {
        super(0.0f, 0.0f, 0.0f, height);
        setColor(0.28235295f, 0.7058824f, 0.972549f);
    }
}
