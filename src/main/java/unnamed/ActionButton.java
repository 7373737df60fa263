package unnamed;

import android.content.Intent;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.menu.MenuActivity;

public final class ActionButton extends Sprite {
    public final byte id;
    public final CongaButtonGroup screen;

    public ActionButton(CongaButtonGroup screen, float posX, float width, float height, TextureRegion textureRegion, byte id) {
        super(posX, 0.0F, width, height, textureRegion);
        this.id = id;
        this.screen = screen;
    }

    @Override
    public final boolean hitTest(TouchEvent touchEvent, float x, float y) {
        boolean handled = false;
        switch(id) {
            case 0:
                if (touchEvent.triggersAction() && screen.padSeven.alpha > 0.0F) {
                    NoteExtractor.active = false;
                    handled = true;
                }
                break;
            case 1:
                if (touchEvent.triggersAction() && screen.padNine.alpha > 0.0F && screen.padNine.visible) {
                    NavigationState.origin = "FROM_MAIN_ACTIVITY";
                    screen.activity.launchFromMain();
                    handled = true;
                }
                break;
            case 2:
                if (touchEvent.triggersAction() && screen.padOne.alpha > 0.0F) {
                    MainActivity activity = screen.activity;
                    activity.prepareMenu();
                    Intent intent = new Intent(activity, MenuActivity.class);
                    ResultLauncher menuActivityResult = activity.menuActivityResult;
                    if (menuActivityResult == null) {
                        KotlinChecks.throwUninitialized("menuActivityResult");
                        throw null;
                    }
                    activity.launch(intent, menuActivityResult);
                    handled = true;
                }
                break;
            case 3:
                if (touchEvent.triggersAction() && screen.primaryPad.alpha > 0.0F) {
                    screen.activity.onPrimaryPadPressed();
                    handled = true;
                }
                break;
            case 4:
                if (touchEvent.triggersAction() && screen.padTwo.alpha > 0.0F) {
                    screen.activity.onPadTwoPressed();
                    handled = true;
                }
                break;
            case 5:
                if (touchEvent.triggersAction() && screen.padThree.alpha > 0.0F) {
                    screen.activity.onPadThreePressed();
                    screen.padThree.updaters.add(new ScrollListener(0.0F, new SuccessListener(this, (byte)9), 0));
                    handled = true;
                }
                break;
            case 6:
                if (touchEvent.triggersAction() && screen.padFive.alpha > 0.0F) {
                    NoteExtractor.active = false;
                    screen.activity.onPadFivePressed();
                    handled = true;
                }
                break;
        case 7:
            if (!touchEvent.triggersAction() || screen.padFour.alpha <= 0.0F) {
                break;
            }

            NoteExtractor.active = false;
            handled = true;
            break;
        case 8:
            if (!touchEvent.triggersAction() || screen.padFour.alpha <= 0.0F) {
                break;
            }
            NoteExtractor.active = false;
            handled = true;
            break;
        case 9:
            if (touchEvent.triggersAction() && screen.actionButton.alpha > 0.0F) {
                SpriteUtils.animate(screen.actionButton);
                handled = true;
            }
            break;
        default:
            if (touchEvent.triggersAction() && screen.padEight.alpha > 0.0F) {
                NoteExtractor.active = false;
                handled = true;
            }
        }

        return handled;
    }
}
