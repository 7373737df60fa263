/*
 * Final CustomTabsClientBase subclass that only passes the service binder and component name to
 * its parent.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionImpl extends CustomTabsClientBase {
   public CustomTabsSessionImpl(ICustomTabsService service, ComponentName name) {
      super(service, name);
   }
}
