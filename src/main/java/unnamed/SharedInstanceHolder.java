/*
 * Holds two instances. One is a default instance built eagerly in the static initializer. The
 * other is a shared instance created lazily by Navigator.createInstance. Both getters read
 * RuntimeConfig.current first, which makes RuntimeConfig's static initialization run if it has not
 * run yet.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SharedInstanceHolder {
   public static final SharedInstanceHolder defaultInstance;
   /**
    * Volatile, so the unlocked first read in getInstance sees a fully published instance.
    */
   public static volatile SharedInstanceHolder instance;

   static {
      SharedInstanceHolder holder = new SharedInstanceHolder();
      Map emptyMap = Collections.EMPTY_MAP;
      defaultInstance = holder;
   }

   public static SharedInstanceHolder getDefaultInstance() {
      RuntimeConfig config = RuntimeConfig.current;
      return defaultInstance;
   }

   // lazily creates the shared instance with double-checked locking
   public static SharedInstanceHolder getInstance() {
      SharedInstanceHolder current = instance;
      if (current != null) {
         return current;
      } else {
         synchronized(SharedInstanceHolder.class) {
            // The value is re-read under the lock because another thread may have created the
            // instance after the first check; without this, two instances could be made.
            SharedInstanceHolder locked = instance;
            if (locked == null) {
               RuntimeConfig config = RuntimeConfig.current;
               locked = Navigator.createInstance();
               instance = locked;
               return locked;
            } else {
               return locked;
            }
         }
      }
   }
}
