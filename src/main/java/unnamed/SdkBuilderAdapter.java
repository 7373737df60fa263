/*
 * Passes its builder to the z11$a superclass constructor and adds nothing.
 */
package unnamed;

import dramerex.z11$a;

public final class SdkBuilderAdapter extends z11$a {
    public SdkBuilderAdapter(dramerex.z11 sdkBuilder) {
        super(sdkBuilder);
    }
}
