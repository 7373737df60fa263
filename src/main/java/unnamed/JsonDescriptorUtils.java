package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.DescriptorSchemaCache;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/**
 * Looks up element indexes in serial descriptors, taking alternative JSON names into account
 * (kotlinx-serialization-json's JsonNamesMap, on the served library's public and internal API).
 */
public abstract class JsonDescriptorUtils {
    public static final DescriptorSchemaCache.Key JSON_NAMES_KEY = JsonNamesMapKt.getJsonDeserializationNamesKey();

    public static final int findElementIndex(final SerialDescriptor descriptor, final Json json, final String name) {
        descriptor.getClass();
        name.getClass();
        checkKind(json, descriptor);
        final int elementIndex = descriptor.getElementIndex(name);
        // -3 means the name is unknown. Alternative names are consulted only in that case, and
        // only when the configuration enables them.
        if (elementIndex != -3) {
            return elementIndex;
        }
        if (!json.getConfiguration().getUseAlternativeNames()) {
            return elementIndex;
        }
        // build the alternative name map once per descriptor and cache it
        // The map is built once per descriptor and cached under JSON_NAMES_KEY in the Json
        // instance's schema cache (BackgroundTask kind 8 is the builder). If two threads race,
        // both may build it, and the last one written wins. The cache is internal to the served
        // library, whose deserializationNamesMap does this lookup and build.
        final Object names = JsonNamesMapKt.deserializationNamesMap(json, descriptor);
        // A match on an alternative name takes precedence. If there is no match, the result stays
        // -3.
        final Integer alternativeIndex = (Integer) ((Map)names).get(name);
        int intValue = elementIndex;
        if (alternativeIndex != null) {
            intValue = alternativeIndex;
        }
        return intValue;
    }

    public static final int getElementIndexOrThrow(final SerialDescriptor serialDescriptor, final Json json, final String name, final String suffix) {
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

    public static final boolean hasJsonNames(final Json json, final SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // kotlinx-serialization's ignoreUnknownKeys(descriptor): the configuration flag, or the
        // class's own @JsonIgnoreUnknownKeys.
        if (json.getConfiguration().getIgnoreUnknownKeys()) {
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

    public static final void checkKind(final Json json, final SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // The result of the comparison is discarded, so this check has no effect.
        Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE);
    }
}
