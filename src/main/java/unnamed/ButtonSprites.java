package unnamed;

/**
 * The pads of the main screen, laid out on a screen of the given size: the two drums of each set
 * (the bongos are the first set, the congas the second; MainActivity.toggleCongaMode shows one
 * set), the six accessories in the corners and at the top and bottom centre, and the glows the
 * accessories flash when struck.
 *
 * The pads lie under the header, as the first generation's Sprites laid them. Each drum takes half
 * the width, capped at the height under the header so it stays square, and meets the other at the
 * centre. A drum has three pads over the same square, one for each stroke, told apart by where
 * the touch falls: the bass in the middle (up to 0.35 of the way to the edge), the open tone
 * around it (up to 0.7) and the slap at the rim (up to 1); the pad-1 sprite shows the drum and the
 * other two show their stroke when struck. A base pad covers the drum's half under the header and plays
 * the slap through the drum's first pad.
 *
 * The accessories are squares 12% of the width wide (the centre ones twice as wide and 0.625 as
 * tall): splash top right, swish top left, chimes top centre, vibraslap bottom left, tambourine
 * bottom right and cowbell bottom centre. The top corners sit under the header; chimes stays at
 * the top, between the header's buttons and the loops tip's column, which both would cover under
 * the header.
 *
 * root is the background (a KitButton), which every pad sprite is a child of until the scene build
 * (MainActivityTask case 3) takes the pads and glows into the scene; the base pads stay its
 * children and take, through it, the touches no pad took.
 */
public final class ButtonSprites {
    private static final float BASS_ZONE = 0.35f;
    private static final float OPEN_ZONE = 0.7f;
    private static final float RIM = 1.0f;
    /** Past the corners of any rectangle, so a zone ending here takes the whole sprite. */
    private static final float ANYWHERE = 2.0f;

    public final float width;
    public final float height;
    public final SpriteSet texturePack;
    public final KitButton root;

    public final Pad firstLeftPad1, firstLeftPad2, firstLeftPad3, firstLeftBase;
    public final Pad firstRightPad1, firstRightPad2, firstRightPad3, firstRightBase;
    public final Pad secondLeftPad1, secondLeftPad2, secondLeftPad3, secondLeftBase;
    public final Pad secondRightPad1, secondRightPad2, secondRightPad3, secondRightBase;
    public final Pad leftEffectPad1, leftEffectPad2, leftEffectPad3;
    public final Pad rightEffectPad1, rightEffectPad2, rightEffectPad3;
    public final Sprite leftGlow1, leftGlow2, leftGlow3;
    public final Sprite rightGlow1, rightGlow2, rightGlow3;

    public ButtonSprites(int width, int height, SpriteSet texturePack, SpriteAtlas atlas) {
        this.width = width;
        this.height = height;
        this.texturePack = texturePack;
        // Everything lies under the header, whose buttons take the touches over it.
        float top = RateGate.activity.getCommonSprites().headerHeight;
        float below = height - top;
        // The background keeps a 2:1 ratio and covers the screen.
        float backgroundWidth = width / (float) height < 2.0f ? height * 2.0f : width;
        this.root = new KitButton(0.0f, 0.0f, backgroundWidth, backgroundWidth / 2.0f, atlas.background);

        float drum = Math.min(width / 2.0f, below);
        float drumY = top + (below - drum) / 2.0f;
        float leftX = width / 2.0f - drum;
        float rightX = width / 2.0f;

        this.firstLeftPad1 = drumPad(leftX, drumY, drum, atlas.bongoLeft1, LessonStatus.SLAP_L, OPEN_ZONE, RIM);
        this.firstLeftPad2 = drumPad(leftX, drumY, drum, atlas.bongoLeft2, LessonStatus.OPEN_L, BASS_ZONE, OPEN_ZONE);
        this.firstLeftPad3 = drumPad(leftX, drumY, drum, atlas.bongoLeft3, LessonStatus.BASS_L, 0.0f, BASS_ZONE);
        this.firstLeftBase = basePad(0.0f, top, width / 2.0f, below, atlas.square, this.firstLeftPad1);
        this.firstRightPad1 = drumPad(rightX, drumY, drum, atlas.bongoRight1, LessonStatus.SLAP_R, OPEN_ZONE, RIM);
        this.firstRightPad2 = drumPad(rightX, drumY, drum, atlas.bongoRight2, LessonStatus.OPEN_R, BASS_ZONE, OPEN_ZONE);
        this.firstRightPad3 = drumPad(rightX, drumY, drum, atlas.bongoRight3, LessonStatus.BASS_R, 0.0f, BASS_ZONE);
        this.firstRightBase = basePad(width / 2.0f, top, width / 2.0f, below, atlas.square, this.firstRightPad1);

        this.secondLeftPad1 = drumPad(leftX, drumY, drum, atlas.congaLeft1, LessonStatus.SLAP_L, OPEN_ZONE, RIM);
        this.secondLeftPad2 = drumPad(leftX, drumY, drum, atlas.congaLeft2, LessonStatus.OPEN_L, BASS_ZONE, OPEN_ZONE);
        this.secondLeftPad3 = drumPad(leftX, drumY, drum, atlas.congaLeft3, LessonStatus.BASS_L, 0.0f, BASS_ZONE);
        this.secondLeftBase = basePad(0.0f, top, width / 2.0f, below, atlas.square, this.secondLeftPad1);
        this.secondRightPad1 = drumPad(rightX, drumY, drum, atlas.congaRight1, LessonStatus.SLAP_R, OPEN_ZONE, RIM);
        this.secondRightPad2 = drumPad(rightX, drumY, drum, atlas.congaRight2, LessonStatus.OPEN_R, BASS_ZONE, OPEN_ZONE);
        this.secondRightPad3 = drumPad(rightX, drumY, drum, atlas.congaRight3, LessonStatus.BASS_R, 0.0f, BASS_ZONE);
        this.secondRightBase = basePad(width / 2.0f, top, width / 2.0f, below, atlas.square, this.secondRightPad1);

        float side = width * 0.12f;
        float centreX = width / 2.0f - side;
        float centreHeight = side * 0.625f;
        this.rightEffectPad1 = effectPad(width - side, top, side, side, atlas.buttonTopRight, LessonStatus.SPLASH);
        this.rightGlow1 = glow(width - side, top, side, side, atlas.buttonTopRightBright);
        this.rightEffectPad2 = effectPad(0.0f, top, side, side, atlas.buttonTopLeft, LessonStatus.SWISH);
        this.rightGlow2 = glow(0.0f, top, side, side, atlas.buttonTopLeftBright);
        this.rightEffectPad3 = effectPad(centreX, 0.0f, side * 2.0f, centreHeight, atlas.buttonTopCenter, LessonStatus.CHIMES);
        this.rightGlow3 = glow(centreX, 0.0f, side * 2.0f, centreHeight, atlas.buttonTopCenterBright);
        this.leftEffectPad1 = effectPad(0.0f, height - side, side, side, atlas.buttonBottomLeft, LessonStatus.VIBRASLAP);
        this.leftGlow1 = glow(0.0f, height - side, side, side, atlas.buttonBottomLeftBright);
        this.leftEffectPad2 = effectPad(width - side, height - side, side, side, atlas.buttonBottomRight, LessonStatus.TAMBOURINE);
        this.leftGlow2 = glow(width - side, height - side, side, side, atlas.buttonBottomRightBright);
        this.leftEffectPad3 = effectPad(centreX, height - centreHeight, side * 2.0f, centreHeight, atlas.buttonBottomCenter, LessonStatus.COWBELL);
        this.leftGlow3 = glow(centreX, height - centreHeight, side * 2.0f, centreHeight, atlas.buttonBottomCenterBright);
    }

    private Pad drumPad(float x, float y, float size, TextureRegion region, LessonStatus sound, float inner, float outer) {
        Pad pad = new Pad(x, y, size, size, region, sound.id, inner, outer);
        this.root.addChild(pad.sprite);
        return pad;
    }

    private Pad basePad(float x, float y, float width, float height, TextureRegion region, Pad drum) {
        Pad pad = new Pad(x, y, width, height, region, drum.soundId, 0.0f, ANYWHERE);
        pad.linkedPad = drum;
        pad.sprite.setAlpha(0.0f);
        this.root.addChild(pad.sprite);
        return pad;
    }

    private Pad effectPad(float x, float y, float width, float height, TextureRegion region, LessonStatus sound) {
        Pad pad = new Pad(x, y, width, height, region, sound.id, 0.0f, ANYWHERE);
        this.root.addChild(pad.sprite);
        return pad;
    }

    /** A glow starts transparent; MainActivity.pulseSprite flashes it. */
    private Sprite glow(float x, float y, float width, float height, TextureRegion region) {
        Sprite glow = new Sprite(x, y, width, height, region);
        glow.setAlpha(0.0f);
        this.root.addChild(glow);
        return glow;
    }
}
