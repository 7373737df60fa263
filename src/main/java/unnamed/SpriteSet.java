package unnamed;

/**
 * The texture regions of the main screen's header, lesson score and tip, which
 * TextureAtlasLoader.load fills from gfx/ (the header buttons, logo and tip, the lesson's score
 * background, notes, rests and counters). CommonSprites builds the header from them.
 */
public final class SpriteSet {
    public TextureRegion backButton, configButton, playButton, recordButton;
    public TextureRegion next10Button, back10Button, pauseButton, flipButton;
    public TextureRegion setupDrumButton, setupGuitarButton, setupBassButton, chordsButton;
    public TextureRegion restartLessonButton, skipButton, listenButton, startButton;
    public TextureRegion premiumHeader, setupPercussionButton, headerImage, logoImage;
    public TextureRegion tablaLoopButton, stopButton, addDrumButton, trashButton;
    public TextureRegion upButton, editDrumButton, removeAdsButton, guideIcon;
    public TextureRegion backSixteenthButton, scoreBackground, sixteenthArea, notePlayButton;
    public TextureRegion noteRegionA, noteRegionB, noteRegionC, noteRegionD, noteRegionE, noteRegionF;
    public TextureRegion noteRegionG, noteRegionH, noteRegionI, noteRegionJ, noteRegionK;
    public TextureRegion pauseQuarter, pauseEighth, pauseSixteenth, pauseThirtySecond;
    public TextureRegion tipImage;
    /** Tiled: the loop's count-in (2 x 2 frames) and the lesson's metronome (3 x 1 frames). */
    public BitmapTextureRegion loopCountdown, metronomeLesson;
}
