/*
 * Subclasses dramerex.z11$a with nothing added, passing the enclosing z11 instance to its
 * constructor.
 */
package unnamed;

import dramerex.z11$a;

public final class AdsCallbackAdapter extends z11$a {
   public AdsCallbackAdapter(dramerex.z11 outer) {
      super(outer);
   }
}
