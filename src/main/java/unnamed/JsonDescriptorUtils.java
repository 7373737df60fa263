package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.SerializationException;

/**
 * Looks up element indexes in serial descriptors, taking alternative JSON names into account.
 */
public abstract class JsonDescriptorUtils {
    public static final CacheKey JSON_NAMES_KEY = new CacheKey((byte) 11);

    public static final int findElementIndex(final SerialDescriptor descriptor, final JsonFormat json, final String name) {
        descriptor.getClass();
        name.getClass();
        checkKind(json, descriptor);
        final int elementIndex = descriptor.getElementIndex(name);
        // -3 means the name is unknown. Alternative names are consulted only in that case, and
        // only when the configuration enables them.
        if (elementIndex != -3) {
            return elementIndex;
        }
        if (!json.configuration.lookupAlternativeNames) {
            return elementIndex;
        }
        final BackgroundTask backgroundTask = new BackgroundTask(descriptor, json, (byte)8);
        final SchemaCache schemaCache = json.schemaCache;
        final ConcurrentHashMap cache = schemaCache.entries;
        final Map map = (Map)cache.get(descriptor);
        final CacheKey json_NAMES_KEY = JsonDescriptorUtils.JSON_NAMES_KEY;
        Object cached;
        if (map != null) {
            cached = map.get(json_NAMES_KEY);
        }
        else {
            cached = null;
        }
        // build the alternative name map once per descriptor and cache it
        Object names;
        // The map is built once per descriptor and cached. If two threads race, both may build it,
        // and the last one written wins.
        if ((names = cached) == null) {
            names = backgroundTask.invoke();
            Object perDescriptor;
            if ((perDescriptor = cache.get(descriptor)) == null) {
                perDescriptor = new ConcurrentHashMap(2);
                cache.put(descriptor, perDescriptor);
            }
            ((Map)perDescriptor).put(json_NAMES_KEY, names);
        }
        // A match on an alternative name takes precedence. If there is no match, the result stays
        // -3.
        final Integer alternativeIndex = (Integer) ((Map)names).get(name);
        int intValue = elementIndex;
        if (alternativeIndex != null) {
            intValue = alternativeIndex;
        }
        return intValue;
    }

    public static final int getElementIndexOrThrow(final SerialDescriptor serialDescriptor, final JsonFormat json, final String name, final String suffix) {
        serialDescriptor.getClass();
        name.getClass();
        final int elementIndex = findElementIndex(serialDescriptor, json, name);
        // The suffix is appended to the error message as given, so the caller supplies any extra
        // context.
        if (elementIndex == -3) {
            throw new SerializationException(serialDescriptor.getSerialName() + " does not contain element with name '" + name + '\'' + suffix);
        }
        return elementIndex;
    }

    public static final boolean hasJsonNames(final JsonFormat json, final SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        if (json.configuration.alwaysCheckNames) {
            return true;
        }
        final Iterable annotations = (Iterable) serialDescriptor.getAnnotations();
        // A collection that is empty skips iteration and returns false.
        if (!(annotations instanceof Collection) || !((Collection)annotations).isEmpty()) {
            final Iterator iterator = annotations.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof JsonNameAnnotation) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static final void checkKind(final JsonFormat json, final SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // The result of the comparison is discarded, so this check has no effect.
        EqualityUtils.areEqual(serialDescriptor.getKind(), SerialKinds.specialKind);
    }
}
