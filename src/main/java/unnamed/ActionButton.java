/*
 * ActionButton is a sprite placed on the top row (y = 0) whose touch handling depends on its id
 * byte. Each id is tied to one pad of the CongaButtonGroup screen. A touch acts only when the
 * TouchEvent triggers an action and that pad's alpha is above zero. Most actions call the screen's
 * MainActivity: purchase, menu, play menu, recording, mode toggle or loops. Other ids only hide
 * the startup tip or animate a pad.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.menu.MenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionButton extends Sprite {
    public final byte id;
    public final CongaButtonGroup screen;

    /**
     * y is always 0.0F, so only the horizontal position and size vary between buttons; id picks
     * the branch in hitTest and never changes.
     */
    public ActionButton(CongaButtonGroup screen, float posX, float width, float height, TextureRegion textureRegion, byte id) {
        super(posX, 0.0F, width, height, textureRegion);
        this.id = id;
        this.screen = screen;
    }

    /**
     * Returns true only when the branch for this id ran its action, so a button over a fully
     * transparent pad (alpha 0) ignores touches. Any id not listed, including negative bytes,
     * falls to the default branch, which checks padSeven.
     */
    @Override
    public final boolean hitTest(TouchEvent touchEvent, float x, float y) {
        boolean handled = false;
        switch(id) {
            case 0:
                if (touchEvent.triggersAction() && screen.padSix.alpha > 0.0F) {
                    StartupTip.showing = false;
                    handled = true;
                }
                break;
            case 1:
                // The purchase button needs its pad both non-transparent and visible, unlike the
                // other ids, which check alpha only.
                if (touchEvent.triggersAction() && screen.padNine.alpha > 0.0F && screen.padNine.visible) {
                    // The origin string is stored before launchPurchase runs, so the purchase flow
                    // starts with it already set.
                    Config.source = "FROM_MAIN_ACTIVITY";
                    screen.activity.launchPurchase();
                    handled = true;
                }
                break;
            case 2:
                if (touchEvent.triggersAction() && screen.padOne.alpha > 0.0F) {
                    MainActivity activity = screen.activity;
                    // Sounds are silenced before the menu activity is launched for a result.
                    activity.silenceSounds();
                    Intent intent = new Intent(activity, MenuActivity.class);
                    ActivityResultLauncher<Intent> menuActivityResult = activity.menuActivityResult;
                    // menuActivityResult is a late-set property; if it is still null, an
                    // uninitialized-property exception naming it is thrown and no menu is
                    // launched.
                    if (menuActivityResult == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuActivityResult");
                        throw null;
                    }
                    activity.launchForResult(intent, menuActivityResult);
                    handled = true;
                }
                break;
            case 3:
                if (touchEvent.triggersAction() && screen.primaryPad.alpha > 0.0F) {
                    screen.activity.openPlayMenu();
                    handled = true;
                }
                break;
            case 4:
                if (touchEvent.triggersAction() && screen.padTwo.alpha > 0.0F) {
                    screen.activity.startRecording();
                    handled = true;
                }
                break;
            case 5:
                if (touchEvent.triggersAction() && screen.padThree.alpha > 0.0F) {
                    screen.activity.toggleCongaMode();
                    // After the mode toggle, an updater is queued on padThree carrying a
                    // SuccessListener built from this button with byte 9.
                    screen.padThree.updaters.add(new ScrollListener(0.0F, new SuccessListener(this, (byte)9), 0));
                    handled = true;
                }
                break;
            case 6:
                if (touchEvent.triggersAction() && screen.padFive.alpha > 0.0F) {
                    StartupTip.showing = false;
                    screen.activity.openLoops();
                    handled = true;
                }
                break;
        case 7:
            if (!touchEvent.triggersAction() || screen.padFour.alpha <= 0.0F) {
                break;
            }

            StartupTip.showing = false;
            handled = true;
            break;
        case 8:
            if (!touchEvent.triggersAction() || screen.padFour.alpha <= 0.0F) {
                break;
            }
            StartupTip.showing = false;
            handled = true;
            break;
        case 9:
            if (touchEvent.triggersAction() && screen.padEight.alpha > 0.0F) {
                // Only starts the pad's animation; no activity call is made.
                SpriteUtils.animate(screen.padEight);
                handled = true;
            }
            break;
        default:
            if (touchEvent.triggersAction() && screen.padSeven.alpha > 0.0F) {
                StartupTip.showing = false;
                handled = true;
            }
        }

        return handled;
    }
}
