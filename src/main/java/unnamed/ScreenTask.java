package unnamed;

/**
 * Work for the main screen queued on the engine's thread, picked by kind. Kind 22 shows a pad's
 * hit as a touch does (MainActivity.applyTouchValue): the linked pad (a drum's base area plays
 * through its drum) takes the velocity and the screen shows it.
 */
public final class ScreenTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ScreenTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22: {
                Pad pad = (Pad) this.target;
                Pad shown = pad.linkedPad;
                if (shown == null) {
                    shown = pad;
                }
                shown.velocity = pad.velocity;
                RateGate.activity.applyKitSound(shown, false);
                return;
            }
            default:
                throw new IllegalStateException("ScreenTask kind " + this.kind);
        }
    }
}
