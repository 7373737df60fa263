package unnamed;

import dramerex.z11$a;

/**
 * Builder started from a default {@code dramerex.z11} instance.
 */
public final class WrappedBuilder extends z11$a {

    /**
     * Starts from the given default instance.
     */
    public WrappedBuilder(dramerex.z11 defaultInstance) {
        super(defaultInstance);
    }

}
