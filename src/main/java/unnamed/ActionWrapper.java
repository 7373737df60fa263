package unnamed;

/**
 * A no-argument action that forwards to the action it wraps; the kind tells its uses apart. Kind 7
 * (FragmentLaunchTask's reward offer) is the offer's "no reward" action: it runs the caller's
 * onNotRewarded.
 */
public final class ActionWrapper implements Supplier {
    public final Supplier target;
    public final byte kind;

    public ActionWrapper(Supplier target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
            default:
                return this.target.invoke();
        }
    }
}
