/*
 * Touchable sprite whose mode byte, fixed at construction, decides what a finished touch does:
 * open the keyboard screen, clear the loop session's loaded flag, or open the loops screen. Each
 * action fires only on the up event. The last two also need the relevant sprite to be fully opaque
 * and visible.
 */
package unnamed;

import android.content.Intent;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.playGamesPc.KeyboardScreenActivity;

public final class MenuButton extends Sprite {
    public final byte mode;
    public final CommonSprites host;

    public MenuButton(float x, float y, float width, float height, CommonSprites owner, TextureRegion region) {
        super(x, y, width, height, region);
        // The short constructor defaults to mode 0, the keyboard-screen action.
        this.mode = 0;
        this.host = owner;
    }

    public MenuButton(CommonSprites owner, float x, float y, float width, float height, TextureRegion region, byte mode) {
        super(x, y, width, height, region);
        this.mode = mode;
        this.host = owner;
    }

    @Override  // unnamed.Sprite
    public final boolean hitTest(TouchEvent event, float touchX, float touchY) {
        CommonSprites owner = this.host;
        switch(this.mode) {
            case 0: {
                if(event.isActionUp()) {
                    MainActivity activity = owner.activity;
                    Intent intent = new Intent(activity, KeyboardScreenActivity.class);
                    intent.putExtra("imageResId", 2131231193);
                    activity.startActivitySafely(intent);
                    return true;
                }
                return false;
            }
            case 1: {
                // Acts only when the owner's left marker is fully shown, meaning alpha is exactly
                // 1.0 and the marker is visible.
                if(event.isActionUp() && owner.getLeftMarker().alpha == 1.0f && owner.getLeftMarker().visible) {
                    owner.activity.mLoopSession.loaded = false;
                    return true;
                }
                return false;
            }
            default: {
                // Any mode other than 0 or 1 lands here; the test !(alpha < 1.0f) also accepts a
                // NaN alpha.
                if(event.isActionUp() && this.visible && !(this.alpha < 1.0f)) {
                    owner.activity.openLoops();
                    return true;
                }
                return false;
            }
        }
    }
}
