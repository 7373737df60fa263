/*
 * Builds and positions the shared on-screen elements: a header band with its background, logo and
 * premium banner, a row of button containers, the lesson prompts, a skip button, a loop countdown,
 * a tip bubble and a dimming overlay. The constructor works out every size from the screen size,
 * the scale factor `sx` and the header width. It then creates most sprites at once from the
 * texture regions it is given, so those regions must already be set. The normal container, lesson
 * container and tip are built only when their generate methods are called. Touches on the skip
 * button and the tip are passed on to the delegate.
 */
package com.ralvaria.kolb_general;

import com.ralvaria.kolb_general.headers.LessonContainer;
import com.ralvaria.kolb_general.headers.NormalContainer;
import com.ralvaria.kolb_general.headers.OnlyBackContainer;
import com.ralvaria.kolb_general.headers.RecordContainer;
import com.ralvaria.kolb_general.headers.SongContainer;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CommonSprites {
    /**
     * Factor on the header band height used by the header and premium banner sprites, making both
     * 20% taller than the band itself.
     */
    float headerScale = 1.2f;
    private final int safeMargin;
    private final float width;
    private final float height;
    CommonTextureRegions textureRegions;
    private final AbstractMainActivityDelegate delegate;
    public final float heightHeader;
    private final float heightBackground;
    private final float widthLogo;
    /**
     * Side of one square header button. It equals heightHeader unless six buttons would not fit
     * across the screen, in which case the constructor shrinks it.
     */
    private float sizeButtons;
    /**
     * Vertical offset that centers shrunken buttons in the header band; it stays zero at full
     * size.
     */
    private float yButtons;

    /**
     * X just past the sixth button slot, where the button row ends.
     */
    public float bestAdMobX;

    private Rectangle overlay;
    private Sprite header;
    private Sprite premiumHeader;
    private Sprite logo;
    private NormalContainer normalContainer;
    private SongContainer songContainer;
    private RecordContainer recordContainer;
    private OnlyBackContainer onlyBackContainer;
    private LessonContainer lessonContainer;
    private Sprite lessonStart;
    private Sprite lessonListen;
    private Sprite btSkip;
    private TiledSprite countdown;
    private Sprite tip;

    //region GENERATION
    CommonSprites(float width, float height,
                  float sx, CommonTextureRegions textureRegions,
                  AbstractMainActivityDelegate delegate, int footerButtonsCount,
                  int headerWidth, int margin) {
        this.safeMargin = margin;

        this.width = width;
        this.height = height;
        this.textureRegions = textureRegions;
        this.delegate = delegate;
        // Example: sx 1 and headerWidth 48 give a 50-unit band and a 48 × 6.4 = 307.2 wide logo.
        heightHeader = sx * (headerWidth + 2);
        heightBackground = height - heightHeader;
        widthLogo = sx * headerWidth * (320 / 50f);
        sizeButtons = heightHeader;
        yButtons = 0;

        // Shrink the header buttons when six of them do not fit beside the footer buttons
        float footerButtonsWidth = width - sx * footerButtonsCount - margin * 2;
        // With width 320, sx 1, 40 footer buttons and margin 10, the free width is 260, which is
        // below 6 × 50 = 300. Each button then becomes 43.3 wide and sits 3.3 down.
        if (footerButtonsWidth < 6 * heightHeader) {
            sizeButtons = footerButtonsWidth / 6;
            yButtons = (heightHeader - sizeButtons) / 2;
        }
        bestAdMobX = safeMargin + sizeButtons * 6;

        // These calls run after the button size is final, because the premium banner and
        // containers are placed through xButton. The normal and lesson containers and the tip are
        // not built here.
        generateHeader();
        generateLogo();
        generatePremiumHeader();
        generateLessonStart();
        generateLessonListen();
        generateBtSkip();
        generateOverlay();
        generateLoopCountdown();
        generateRecordContainer();
        generateSongContainer();
        generateOnlyBackContainer();
    }

    private void generateOverlay() {
        overlay = new Rectangle(0, 0, width, height) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Down events count as handled only while the overlay is shown; a hidden overlay
                // lets every touch pass.
                return pSceneTouchEvent.isActionDown() && overlay.isVisible();
            }
        };
        overlay.setColor(0, 0, 0, 0.5f);
        overlay.setVisible(false);
    }

    private void generatePremiumHeader() {
        float height = heightHeader * headerScale;
        float width = height * 7;
        float offset = sizeButtons * 0.4f;
        // Places the banner's right edge 0.4 of a button into slot 5. With 50-unit buttons and
        // margin 10, the banner is 420 wide and x = 260 + 20 − 420 = −140.
        float x = xButton(5) + offset - width;
        premiumHeader = new Sprite(x, 0, width, height, textureRegions.getPremiumHeader());
    }

    private void generateHeader() {
        float width = this.width;
        float height = heightHeader * headerScale;
        TextureRegion textureRegion = textureRegions.getHeader();

        header = new Sprite(0, 0, width, height, textureRegion);
        header.setCullingEnabled(true);
    }

    private void generateLogo() {
        float width = widthLogo;
        // 0.15625 is the inverse of the 320/50 factor in widthLogo, so the logo is sx ×
        // headerWidth tall. That leaves sx above and below it inside the band.
        float height = width * 0.15625f;

        float x = this.width - safeMargin - width;
        float y = (heightHeader - height) / 2;

        logo = new Sprite(x, y, width, height, textureRegions.getLogo());
        logo.setCullingEnabled(true);
    }

    private void generateLessonStart() {
        float width = this.width * 0.5625f;
        float height = width * 0.5f;

        float x = this.width / 2 - width / 2;
        // Centers the prompt vertically in the area below the header, not on the whole screen.
        float y = heightHeader + (heightBackground / 2 - height / 2);

        lessonStart = new Sprite(x, y, width, height, textureRegions.getLessonStart());
        lessonStart.setVisible(false);
        lessonStart.setCullingEnabled(true);
    }

    private void generateLessonListen() {
        float width = this.width * 0.5625f;
        float height = width * 0.5f;

        float x = this.width / 2 - width / 2;
        float y = heightHeader + (heightBackground / 2 - height / 2);

        lessonListen = new Sprite(x, y, width, height, textureRegions.getLessonListen());
        lessonListen.setVisible(false);
        lessonListen.setCullingEnabled(true);
    }

    private void generateBtSkip() {
        float height = heightHeader * 1.2f;
        float width = height;

        float x = this.width * 0.0097f;
        x += this.safeMargin;
        float y = heightHeader + heightBackground * 0.0201f;

        btSkip = new Sprite(x, y, width, height, textureRegions.getBtSkip()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Taps count only at full opacity, so a hidden or half-faded button ignores them.
                // The button starts with alpha 0.
                if (pSceneTouchEvent.isActionDown() && btSkip.getAlpha() == 1) {
                    delegate.actionSkipLesson();
                    return true;
                }
                return false;
            }
        };
        btSkip.setVisible(false);
        btSkip.setAlpha(0);
        btSkip.setCullingEnabled(true);
    }

    public void generateLoopCountdown() {
        float width = this.width * 0.2265f;
        float height = width;

        // 0.3867 plus half of 0.2265 is about 0.5, so the countdown is centered horizontally.
        float x = this.width * 0.3867f;
        float y = heightHeader + (heightBackground / 2 - height / 2);

        countdown = new TiledSprite(x, y, width, height, textureRegions.getLoopCountdown());
        countdown.setCullingEnabled(true);
    }

    public void generateTip() {
        float width = sizeButtons * 5.0f;
        float height = sizeButtons * 2.5f;

        // Reads normalContainer, so generateNormalContainer must run first or this throws. The
        // tip's left edge lines up with the play button slot, and the tip sits just below the
        // button row.
        float myOffset = sizeButtons * normalContainer.playPosition + safeMargin;
        float x = myOffset;
        float y = yButtons + sizeButtons;

        tip = new Sprite(x, y, width, height, textureRegions.getTip()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    delegate.actionPlay();
                    return true;
                }
                return false;
            }
        };
        tip.setCullingEnabled(true);
    }

    //endregion

    //region BUTTONS
    private float xButton(int pos) {
        // Left edge of button slot pos, counted from the safe margin; slot 0 starts at safeMargin.
        return sizeButtons * pos + safeMargin;
    }

    public void generateNormalContainer(int playPosition) {
        // Every container takes the first five slots of the row at the same origin.
        normalContainer = new NormalContainer(xButton(0), yButtons, sizeButtons * 5, sizeButtons, playPosition, textureRegions, delegate);
    }

    public void generateSongContainer() {
        songContainer = new SongContainer(xButton(0), yButtons, sizeButtons * 5, sizeButtons, textureRegions, delegate);
    }

    private void generateRecordContainer() {
        recordContainer = new RecordContainer(xButton(0), yButtons, sizeButtons * 5, sizeButtons, textureRegions, delegate);
    }

    public void generateLessonContainer(Boolean isHindi) {
        lessonContainer = new LessonContainer(xButton(0), yButtons, sizeButtons * 5, sizeButtons, textureRegions, delegate, isHindi);
    }

    private void generateOnlyBackContainer() {
        onlyBackContainer = new OnlyBackContainer(xButton(0), yButtons, sizeButtons * 5, sizeButtons, textureRegions, delegate);
    }

    public Sprite getHeader() {
        return header;
    }

    public Sprite getPremiumHeader() {
        return premiumHeader;
    }

    public Sprite getLogo() {
        return logo;
    }

    /**
     * Returns null until generateNormalContainer has been called; the lesson container and tip
     * behave the same way.
     */
    public NormalContainer getNormalContainer() {
        return normalContainer;
    }

    public SongContainer getSongContainer() {
        return songContainer;
    }

    public RecordContainer getRecordContainer() {
        return recordContainer;
    }

    public OnlyBackContainer getOnlyBackContainer() {
        return onlyBackContainer;
    }

    public LessonContainer getLessonContainer() {
        return lessonContainer;
    }

    public Sprite getLessonStart() {
        return lessonStart;
    }

    public Sprite getLessonListen() {
        return lessonListen;
    }

    public Sprite getBtSkip() {
        return btSkip;
    }

    public TiledSprite getCountdown() {
        return countdown;
    }

    public Rectangle getOverlay() {
        return overlay;
    }

    public Sprite getTip() {
        return tip;
    }
    //endregion
}
