/*
 * Holds a DEFAULT_MODE constant of 0 and, at class load, copies the default Registry's bindings
 * and its three lists. Only the copied bindings and the last list feed the Scene that is built and
 * registered, together with a RegistryListener, when the registry read differs from
 * Registry.DEFAULT.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public abstract class ConverterDefaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Registry converterSet = Registry.DEFAULT;
        TypeFactory typeFactory = converterSet.factory;
        HashMap map = converterSet.bindings;
        HashMap entries = new HashMap(map);
        List async = Registry.copyOf(converterSet.first);
        List before = Registry.copyOf(converterSet.second);
        List after = Registry.copyOf(converterSet.items);
        if (converterSet == Registry.DEFAULT) {
            FallbackHandler fallbackHandler = Registry.fallback;
            FallbackHandler methodStats = Registry.fallback;
            FallbackHandler cycleAdmin = Registry.fallback;
        } else {
            Scene fallbackAdapter = new Scene(entries, after, false, (byte) 14);
            RegistryListener primitiveAdapter = new RegistryListener(fallbackAdapter);
            converterSet.register(fallbackAdapter, primitiveAdapter);
        }
    }
}
