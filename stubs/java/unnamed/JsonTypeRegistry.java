// Stand-in for kotlinx-serialization's descriptor builder as the renamed outside code calls it
// (not in the tree): element names in order, each with its descriptor.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonTypeRegistry {
    public final Map<String, LazyDescriptor> elements = new LinkedHashMap<>();

    public static void register(JsonTypeRegistry registry, String name, LazyDescriptor descriptor) {
        registry.elements.put(name, descriptor);
    }
}
