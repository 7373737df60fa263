package unnamed;

/**
 * The texture regions of the main screen's drums and pad buttons, loaded from gfx/.
 */
public final class SpriteAtlas {
    public TextureRegion background;
    public TextureRegion congaLeft1, congaLeft2, congaLeft3, congaRight1, congaRight2, congaRight3;
    public TextureRegion bongoLeft1, bongoLeft2, bongoLeft3, bongoRight1, bongoRight2, bongoRight3;
    public TextureRegion buttonTopLeft, buttonTopRight, buttonTopCenter;
    public TextureRegion buttonBottomLeft, buttonBottomRight, buttonBottomCenter;
    public TextureRegion buttonTopLeftBright, buttonTopRightBright, buttonTopCenterBright;
    public TextureRegion buttonBottomLeftBright, buttonBottomRightBright, buttonBottomCenterBright;
    public TextureRegion square;
}
