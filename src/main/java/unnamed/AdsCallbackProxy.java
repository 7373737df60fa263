/*
 * Adds no behaviour; it only forwards its owner to the z11$a constructor.
 */
package unnamed;

import dramerex.z11$a;

public final class AdsCallbackProxy extends z11$a {
   public AdsCallbackProxy(dramerex.z11 owner) {
      super(owner);
   }
}
