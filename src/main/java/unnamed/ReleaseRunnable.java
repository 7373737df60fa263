package unnamed;

/**
 * Jobs run on their own thread. Kind 9 releases every player of a sound manager (the main screen
 * runs it on a "sound-release" thread when it ends).
 */
public final class ReleaseRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public ReleaseRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9:
                ((SoundManager) this.target).release();
                return;
            default:
                throw new IllegalStateException("ReleaseRunnable kind " + this.kind);
        }
    }
}
