package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * Timer callbacks about the main screen's start-up tip. Kind 3 shows the tip when its wait ends:
 * the tip fades in and the play button pulses, until MainActivity.clearSelection hides it again.
 */
public final class HintRunnable implements ResultCallback3 {
    public final MainActivity activity;
    public final ScrollState hint;
    public final byte kind;

    public HintRunnable(MainActivity activity, ScrollState hint, byte kind) {
        this.activity = activity;
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public final void onResult(ScrollListener timer) {
        switch (this.kind) {
            case 3:
                this.activity.getScene().updaters.remove(timer);
                this.hint.visible = true;
                ControlAnimator.show(this.hint, true);
                StartupTip.showing = true;
                this.activity.getCommonSprites().getMainControls().pulsePrimaryPad();
                return;
            default:
                throw new IllegalStateException("HintRunnable kind " + this.kind);
        }
    }
}
