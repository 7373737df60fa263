/*
 * Produces a state Bundle from one of four kinds of source object, chosen by the kind byte given
 * at construction. saveState casts source to the type that kind expects, so a mismatched pair
 * fails with ClassCastException. Kind 0 saves a result registry, kind 1 drives a fragment and
 * returns an empty Bundle, and kind 2 delegates to the source. Any other kind flattens an options
 * object's flows, savers and pairs into one Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StateSaver implements BundleProvider {
    public final byte kind;
    public final Object source;

    public StateSaver(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0: {
                RegistryOwner registryOwner = (RegistryOwner) source;
                Bundle bundle = new Bundle();
                ResultRegistry registry = registryOwner.registry;
                registry.getClass();
                // Codes and keys come from the same map as two separate lists, so whoever reads
                // this Bundle pairs them by position.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>((Collection) registry.keyToCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>((Collection) registry.keyToCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            }
            case 1: {
                androidx.fragment.app.n fragment = (androidx.fragment.app.n) source;
                // The loop body is empty: the call repeats until it returns false, and only after
                // that is ON_STOP passed on.
                while (androidx.fragment.app.n.v(fragment.u())) {}
                fragment.v.e(LifecycleEvent.ON_STOP);
                return new Bundle();
            }
            case 2:
                return ((androidx.fragment.app.t) source).Z();
            default: {
                EngineOptions engineOptions = (EngineOptions) source;
                // Flow values are written first and each saver's Bundle second; the pairs map is
                // read only after both.
                for (Map.Entry entry : (Set<Map.Entry>) MapLookup.snapshot((LinkedHashMap) engineOptions.flows).entrySet()) {
                    engineOptions.put((String) entry.getKey(), ((StateFlowImpl) ((StateFlowBase) entry.getValue())).getValue());
                }
                for (Map.Entry entry : (Set<Map.Entry>) MapLookup.snapshot((LinkedHashMap) engineOptions.savers).entrySet()) {
                    engineOptions.put((String) entry.getKey(), ((BundleProvider) entry.getValue()).saveState());
                }
                Map store = (LinkedHashMap) engineOptions.pairs;
                KeyValuePair[] pairArr;
                // An empty map gives a zero-length array, so fromPairs receives no pairs.
                if (store.isEmpty()) {
                    pairArr = new KeyValuePair[0];
                } else {
                    ArrayList arrayList = new ArrayList(store.size());
                    for (Map.Entry entry : (Set<Map.Entry>) store.entrySet()) {
                        arrayList.add(new KeyValuePair((String) entry.getKey(), entry.getValue()));
                    }
                    pairArr = (KeyValuePair[]) arrayList.toArray(new KeyValuePair[0]);
                }
                return BundleFactory.fromPairs(Arrays.copyOf(pairArr, pairArr.length));
            }
        }
    }
}
