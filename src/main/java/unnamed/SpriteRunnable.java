package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * Timer callbacks on one sprite of the main screen. Kind 16 ends a pad's strike highlight
 * (MainActivity.fadeOutSprite): the sprite's colour goes back to white and the engine timer is
 * dropped.
 */
public final class SpriteRunnable implements ResultCallback3 {
    public final MainActivity activity;
    public final Sprite sprite;
    public final byte kind;

    public SpriteRunnable(MainActivity activity, Sprite sprite, byte kind) {
        this.activity = activity;
        this.sprite = sprite;
        this.kind = kind;
    }

    @Override
    public final void onResult(ScrollListener timer) {
        switch (this.kind) {
            case 16:
                this.activity.getEngine().updateHandlers.remove(timer);
                this.sprite.setColor(1.0f, 1.0f, 1.0f);
                return;
            default:
                throw new IllegalStateException("SpriteRunnable kind " + this.kind);
        }
    }
}
