/*
 * Reacts to lifecycle events for one registry key. On start it registers a callback entry, then
 * delivers any result that was buffered for this key. On stop it drops the entry, and on destroy
 * it unregisters the key from the registry. The registry's callback map, parsed-result map and
 * pending bundle are shared state that this method changes.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements StateObserver {
   public final ResultRegistry registry;
   public final ResultParser callbackFactory;
   public final String key;
   public final ResultCallback contract;

   public ActivityResultLifecycleObserver(ResultRegistry registry, String key, ResultCallback contract, ResultParser callbackFactory) {
      this.registry = registry;
      this.key = key;
      this.contract = contract;
      this.callbackFactory = callbackFactory;
   }

   @Override
   public final void onStateChanged(StateOwner owner, LifecycleEvent event) {
      ResultRegistry registry = this.registry;
      Map callbacks = registry.callbacksByKey;
      LifecycleEvent start = LifecycleEvent.ON_START;
      String key = this.key;
      if(start == event) {
         Bundle pending = registry.pendingResults;
         LinkedHashMap parsed = registry.parsedResults;
         callbacks.put(key, new CallbackEntry(this.callbackFactory, this.contract));
         // An already parsed value is removed before delivery, so a later ON_START does not
         // deliver it again.
         if(parsed.containsKey(key)) {
            Object value = parsed.get(key);
            parsed.remove(key);
            this.contract.onResult(value);
         }

         // A raw pending result is removed from the bundle, then parsed from its data and result
         // code and delivered. This means it too is delivered at most once.
         PendingResult result = (PendingResult)BundleUtils.getParcelable(pending, key, PendingResult.class);
         if(result != null) {
            pending.remove(key);
            int resultCode = result.resultCode;
            this.contract.onResult(this.callbackFactory.parseResult(result.data, resultCode));
         }
      } else if(LifecycleEvent.ON_STOP == event) {
         callbacks.remove(key);
      } else if(LifecycleEvent.ON_DESTROY == event) {
         registry.unregister(key);
      }

   }
}
