package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * A step the engine runs when its timer (ScrollListener) fires. Kind 0 shows the lesson's title
 * card (DispatchTask2 kind 0 queues it 0.1 s after the lesson's name was set): the card goes into
 * the scene on first use, above what is there, and the card, its note and its background art
 * (questionSprite) fade in. A lesson stopped before the timer fired keeps the card hidden.
 */
public final class EngineTask implements ResultCallback3 {
    private static final float FADE_SECONDS = 0.4f;

    public final byte kind;
    public MainActivity activity;
    public Sprite sprite;
    public Backdrop backdrop;
    public AbstractLessonManager lessonManager;
    public Sprite questionSprite;

    public EngineTask(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public void onResult(ScrollListener timer) {
        switch (this.kind) {
            case 0: {
                // A one-shot timer: it leaves the engine once it has fired.
                this.activity.getEngine().updateHandlers.remove(timer);
                if (!this.lessonManager.loaded) {
                    this.backdrop.visible = false;
                    return;
                }
                SceneNode scene = this.activity.getScene();
                if (scene.children.indexOf(this.backdrop) < 0) {
                    scene.addChild(this.backdrop);
                }
                this.questionSprite.visible = true;
                fadeIn(this.backdrop);
                fadeIn(this.questionSprite);
                fadeIn(this.sprite);
                fadeIn(this.backdrop.subtitleLabel);
                fadeIn(this.backdrop.titleLabel);
                return;
            }
        }
    }

    private static void fadeIn(SceneNode node) {
        node.setAlpha(0.0f);
        node.addModifier(new AlphaModifier(FADE_SECONDS, 0.0f, 1.0f, null, (byte) 0));
    }
}
