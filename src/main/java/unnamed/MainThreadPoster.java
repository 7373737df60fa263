package unnamed;

/**
 * A Runnable posted to the main thread, its job picked by kind. Kind 10: the target is the
 * AudioCoreLoaderTask that has just loaded the audio core and the instruments (and set the
 * activity's loadingDone); the activity then shows its start-up tip if it is due.
 */
public final class MainThreadPoster implements Runnable {
    public final Object target;
    public final byte kind;

    public MainThreadPoster(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // FragmentLaunchTask kind 5: the reward offer (a Supplier, DeferredTask kind 1)
                // shown on the main thread.
                ((Supplier) this.target).invoke();
                return;
            default:
                // Kind 10 (AudioCoreLoaderTask's).
                ((AudioCoreLoaderTask) this.target).activity.maybeShowAd();
        }
    }
}
