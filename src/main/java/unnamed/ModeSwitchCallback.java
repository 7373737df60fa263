package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * Ends the swap between congas and bongos (MainActivity.toggleCongaMode) once the incoming set is
 * showing: the outgoing set's sprites (b) are hidden, so they no longer draw or take touches, and
 * of the incoming set (c) the two drums' images stay shown while their stroke images and base
 * areas stay transparent.
 */
public final class ModeSwitchCallback implements ResultCallback3 {
    public final MainActivity activity;
    public final PadSprite c1, c5;
    public final PadSprite b1, b5, b2, b3, b4, b6, b7, b8;
    public final PadSprite c2, c3, c4, c6, c7, c8;

    public ModeSwitchCallback(MainActivity activity, PadSprite c1, PadSprite c5, PadSprite b1, PadSprite b5, PadSprite b2, PadSprite b3, PadSprite b4, PadSprite b6, PadSprite b7, PadSprite b8, PadSprite c2, PadSprite c3, PadSprite c4, PadSprite c6, PadSprite c7, PadSprite c8) {
        this.activity = activity;
        this.c1 = c1;
        this.c5 = c5;
        this.b1 = b1;
        this.b5 = b5;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b6 = b6;
        this.b7 = b7;
        this.b8 = b8;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.c6 = c6;
        this.c7 = c7;
        this.c8 = c8;
    }

    @Override
    public final void onResult(ScrollListener timer) {
        this.activity.mButtonSprites.root.updaters.remove(timer);
        PadSprite[] outgoing = {this.b1, this.b2, this.b3, this.b4, this.b5, this.b6, this.b7, this.b8};
        for (PadSprite sprite : outgoing) {
            sprite.visible = false;
        }
        this.c1.setAlpha(1.0f);
        this.c5.setAlpha(1.0f);
        PadSprite[] overlays = {this.c2, this.c3, this.c4, this.c6, this.c7, this.c8};
        for (PadSprite sprite : overlays) {
            sprite.setAlpha(0.0f);
        }
    }
}
