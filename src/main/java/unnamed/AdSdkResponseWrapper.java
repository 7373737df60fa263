/*
 * Adds no behaviour to z11$a; the constructor passes the wrapped z11 straight to the superclass.
 */
package unnamed;

import dramerex.z11$a;

public final class AdSdkResponseWrapper extends z11$a {
    public  AdSdkResponseWrapper(final dramerex.z11
                                         wrappedInstance) {
        super(wrappedInstance);
    }
}
