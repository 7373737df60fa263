package unnamed;

/**
 * The timer step of DailyLessonTask kind 5, which shows the lesson's title card at alpha 0 and
 * fires this 0.1 s later: the card, its note, its background art and both labels fade in. A lesson
 * stopped before the timer fired keeps the card hidden. One-shot: it leaves the engine once it has
 * fired.
 */
public final class LessonUpdater implements ResultCallback3 {
    private static final float FADE_SECONDS = 0.4f;

    public final AbstractLessonManager manager;

    public LessonUpdater(AbstractLessonManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(ScrollListener timer) {
        this.manager.context.getEngine().updateHandlers.remove(timer);
        Backdrop card = this.manager.context.getCommonSprites().lessonPanel();
        if (!this.manager.loaded) {
            card.visible = false;
            return;
        }
        fadeIn(card);
        fadeIn(card.background);
        fadeIn(card.note);
        fadeIn(card.subtitleLabel);
        fadeIn(card.titleLabel);
    }

    private static void fadeIn(SceneNode node) {
        node.setAlpha(0.0f);
        node.addModifier(new AlphaModifier(FADE_SECONDS, 0.0f, 1.0f, null, (byte) 0));
    }
}
