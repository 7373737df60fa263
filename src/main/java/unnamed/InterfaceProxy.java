/*
 * Binder proxy that passes its binder and descriptor to the superclass, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public final class InterfaceProxy extends dramerex.ft implements ProxyInterface {
   public InterfaceProxy(final IBinder binder, final String descriptor) {
      super(binder, descriptor);
   }
}
