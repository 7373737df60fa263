package unnamed;

import dramerex.z11$a;

/**
 * Adds nothing beyond forwarding its parent to the inherited constructor.
 */
public final class NativeAdCallbackWrapper extends z11$a {

    public NativeAdCallbackWrapper(dramerex.z11 parent) {
        super(parent);
    }
}
