package unnamed;

import android.graphics.Paint;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * The main screen's header and lesson sprites, built once from the screen size: the header's
 * control sets (ControlAnimator.currentMode picks the one shown), the start-up tip, the lesson's
 * markers and step editor, and the loading overlay.
 *
 * The header is a row of buttons sizeButtons square, starting at the safe margin; sizeButtons is
 * the header's height, density * (banner height + 2), shrunk when six buttons do not fit in the
 * width the banner leaves. The control sets: 0 the main buttons (menu, flip, play, record, remove
 * ads), 1 the song's, 2 the recording's (stop, record), 3 the lesson's (back, restart and the
 * progress bar), 4 back only, 5 the editor's, 6 the extra buttons (menu, drum setup, play, record,
 * remove ads) and 7 the lesson with its step editor.
 *
 * The main and extra button rows (CongaButtonGroup skins 5 and 9, six slots wide) and the lesson's
 * header (ControlGroup layout 0, four slots) are built by the scene build (MainActivityTask case
 * 3), which also adds the HPE button (hpeSprite) and the loops tip (zBar); the rest is built here,
 * the lesson's title card (lessonPanel, in the two slots after the lesson's header) among it.
 */
public final class CommonSprites {
    /** The slot of the play button in the main row (CongaButtonGroup skin 5). */
    private static final int PLAY_SLOT = 2;
    /** The slots the lesson's header (ControlGroup layout 0) takes. */
    private static final int LESSON_SLOTS = 4;

    public final MainActivity activity;
    public final float width;
    public final float height;
    public final float density;
    public final SpriteSet texturePack;
    public final TextRenderer font;
    public final Paint paint;
    public final float safeMargin;
    public final float headerHeight;
    public final float sizeButtons;
    public final float yButtons;

    public final Sprite header;
    public final ScrollState hintSprite;
    public final BackContainer onlyBackContainer;
    public final EditorContainer editorContainer;
    public CongaButtonGroup mainControls;
    public CongaButtonGroup extraControls;
    private final SongControls songControls;
    private final ControlGroup recordControls;
    public ControlGroup lessonControls;
    /** The Play Games on PC keyboard-guide button, built once on devices with that feature. */
    public MenuButton hpeSprite;
    /** The loops tip under the main row, built while the startup tip setting is on. */
    public MenuButton zBar;
    private final LoopEditor loopEditor;
    private final ScrollState leftMarker;
    private final ScrollState rightMarker;
    private final ScrollState upperMarker;
    private final ScrollState lowerMarker;
    private final ScrollState centerMarker;
    private final SceneNode loadingOverlay;
    private final Backdrop lessonPanel;

    /**
     * bannerWidth and bannerHeight are the banner's size in dp; safeMargin, in pixels, keeps the
     * header clear of a display cutout.
     */
    public CommonSprites(int width, int height, float density, SpriteSet texturePack, MainActivity activity, int bannerWidth, int bannerHeight, int safeMargin, TextRenderer font, Paint paint) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.density = density;
        this.texturePack = texturePack;
        this.font = font;
        this.paint = paint;
        this.safeMargin = safeMargin;
        this.headerHeight = density * (bannerHeight + 2);
        // The buttons shrink when six of them do not fit beside the banner.
        float besideBanner = width - density * bannerWidth - safeMargin * 2.0f;
        if (besideBanner < 6.0f * this.headerHeight) {
            this.sizeButtons = besideBanner / 6.0f;
            this.yButtons = (this.headerHeight - this.sizeButtons) / 2.0f;
        } else {
            this.sizeButtons = this.headerHeight;
            this.yButtons = 0.0f;
        }
        float x = safeMargin;
        float rowWidth = this.sizeButtons * 5.0f;
        float size = this.sizeButtons;

        this.header = new Sprite(0.0f, 0.0f, width, this.headerHeight * 1.2f, texturePack.headerImage);
        this.songControls = new SongControls(x, this.yButtons, rowWidth, size, texturePack, activity);
        this.recordControls = new ControlGroup(x, this.yButtons, rowWidth, size, texturePack, activity, (byte) 1);
        this.onlyBackContainer = new BackContainer(x, this.yButtons, rowWidth, size, texturePack.backButton, activity);
        this.editorContainer = new EditorContainer(x, this.yButtons, rowWidth, size, texturePack, activity);

        // The tip sits under the play button, hidden until the main screen shows it.
        float tipX = computeX(PLAY_SLOT);
        this.hintSprite = new ScrollState(tipX, this.yButtons + size, size * 5.0f, size * 2.5f, texturePack.tipImage);
        this.hintSprite.visible = false;

        // The lesson's score strip and metronome sit at the bar, under the header (or under the
        // step editor while it shows); the count-in sits in the middle of the screen.
        float barWidth = width - safeMargin * 2.0f;
        this.loopEditor = new LoopEditor(x, this.headerHeight, barWidth, this.headerHeight, texturePack.sixteenthArea, texturePack.notePlayButton, texturePack.backSixteenthButton);
        this.leftMarker = new ScrollState(x, this.headerHeight, barWidth, this.headerHeight, texturePack.scoreBackground);
        this.rightMarker = new ScrollState(x, this.headerHeight, this.headerHeight * 3.0f, this.headerHeight, texturePack.metronomeLesson);
        this.upperMarker = new ScrollState(x, this.headerHeight, barWidth, this.headerHeight, texturePack.listenButton);
        this.lowerMarker = new ScrollState(x, this.headerHeight, barWidth, this.headerHeight, texturePack.startButton);
        float countdown = width * 0.2265f;
        this.centerMarker = new ScrollState((width - countdown) / 2.0f, (height - countdown) / 2.0f, countdown, countdown, texturePack.loopCountdown);
        this.leftMarker.visible = false;
        this.rightMarker.visible = false;
        this.upperMarker.visible = false;
        this.lowerMarker.visible = false;
        this.centerMarker.visible = false;

        this.loadingOverlay = new Overlay(width, height);

        // The lesson's title card takes the two header slots the lesson's four buttons leave
        // beside the banner; a lesson fills it with its name and shows it (EngineTask 0).
        this.lessonPanel = new Backdrop(computeX(LESSON_SLOTS), this.yButtons, size * 2.0f, size, font, texturePack.scoreBackground, texturePack.noteRegionA);
    }

    /** A dark layer over the whole screen that takes every touch going down while it shows. */
    public static final class Overlay extends SceneNode {
        public Overlay(float width, float height) {
            super(0.0f, 0.0f, width, height);
            setColor(0.0f, 0.0f, 0.0f, 0.5f);
            this.visible = false;
        }

        @Override
        public boolean hitTest(TouchEvent event, float localX, float localY) {
            return this.visible && event.triggersAction();
        }
    }

    /** The x of the header's button slot pos, counting from 0 at the safe margin. */
    public final float computeX(int pos) {
        return this.sizeButtons * pos + this.safeMargin;
    }

    /** The x of the lesson's bar: the safe margin. */
    public final float getBarX() {
        return this.safeMargin;
    }

    /** The y of the lesson's bar: under the header, or under the step editor while it shows. */
    public final float getBarY(boolean withEditor) {
        return withEditor ? this.headerHeight + this.loopEditor.height : this.headerHeight;
    }

    public final CongaButtonGroup getMainControls() {
        return this.mainControls;
    }

    public final CongaButtonGroup getExtraControls() {
        return this.extraControls;
    }

    public final SongControls getSongControls() {
        return this.songControls;
    }

    public final ControlGroup getRecordControls() {
        return this.recordControls;
    }

    public final ControlGroup getLessonControls() {
        return this.lessonControls;
    }

    public final LoopEditor getLoopEditor() {
        return this.loopEditor;
    }

    public final ScrollState getLeftMarker() {
        return this.leftMarker;
    }

    public final ScrollState getRightMarker() {
        return this.rightMarker;
    }

    public final ScrollState getUpperMarker() {
        return this.upperMarker;
    }

    public final ScrollState getLowerMarker() {
        return this.lowerMarker;
    }

    public final ScrollState getCenterMarker() {
        return this.centerMarker;
    }

    public final SceneNode getLoadingOverlay() {
        return this.loadingOverlay;
    }

    /** The lesson's title card (hidden without a lesson). */
    public final Backdrop lessonPanel() {
        return this.lessonPanel;
    }

    /** The note at the title card's left end. */
    public final Sprite noteSprite() {
        return this.lessonPanel.note;
    }

    /** The title card's background art. */
    public final Sprite backgroundSprite() {
        return this.lessonPanel.background;
    }
}
