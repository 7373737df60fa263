/*
 * Immutable pairing of a field name and a property map, compared and hashed by both parts; forName
 * builds one with an empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String s, Map properties) {
        this.name = s;
        this.properties = properties;
    }

    public static FieldDescriptor forName(String s) {
        return new FieldDescriptor(s, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FieldDescriptor && this.name.equals(((FieldDescriptor)other).name) && this.properties.equals(((FieldDescriptor)other).properties)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 plus the map hash, which agrees with equals because both use the
        // same two parts; for example, name hash 2 and map hash 0 give 62.
        return this.properties.hashCode() + this.name.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
