package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * A button of the main screen's header. It reacts to a touch going down while it shows (alpha
 * above 0): kind 0 stops what plays or records (and may show the stop interstitial), kind 1 starts
 * a recording or stops the one running, kind 2 seeks the song or lesson back ten seconds.
 */
public final class ControlButton extends Sprite {
    public final MainActivity activity;
    public final byte kind;

    /** A button of a control group's row (the recording header: stop and record). */
    public ControlButton(ControlGroup group, float x, float width, float height, TextureRegion region, byte kind) {
        this(group.activity, x, 0.0f, width, height, region, kind);
    }

    public ControlButton(MainActivity activity, float x, float y, float width, float height, TextureRegion region, byte kind) {
        super(x, y, width, height, region);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean hitTest(TouchEvent event, float localX, float localY) {
        if (!event.triggersAction() || this.alpha <= 0.0f || !this.visible) {
            return false;
        }
        switch (this.kind) {
            case 0:
                this.activity.showInterstitialOnStop();
                return true;
            case 1:
                this.activity.startRecording();
                return true;
            case 2:
                this.activity.seekBackTenSeconds();
                return true;
            default:
                throw new IllegalStateException("ControlButton kind " + this.kind);
        }
    }
}
