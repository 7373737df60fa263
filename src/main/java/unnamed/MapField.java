/*
 * Merges two IndexedMaps into one read-only map keyed by FieldDescriptor, in insertion order, and
 * lets a FieldVisitor walk it. Repeated fields gather every value from both sources into one list;
 * other fields keep the last value seen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapField extends FieldValues {
    public final Map entries;

    public MapField(IndexedMap first, IndexedMap second) {
        LinkedHashMap map = new LinkedHashMap();
        // First is copied before second, so for a single field the second's value wins but keeps
        // the first's position in the LinkedHashMap; if first holds f→a and second holds f→b for a
        // repeated f, the list becomes [a, b].
        populateMap(map, first);
        populateMap(map, second);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((FieldDescriptor) entry.getKey()).repeated) {
                // Lists are wrapped only after both sources are merged, because populateMap still
                // appends to them.
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        this.entries = Collections.unmodifiableMap(map);
    }

    public static void populateMap(LinkedHashMap map, IndexedMap source) {
        for (int i = 0; i < source.size(); i++) {
            FieldDescriptor descriptor = source.keyAt(i);
            Object existing = map.get(descriptor);
            boolean repeated = descriptor.repeated;
            Class<?> type = descriptor.type;
            if (repeated) {
                // Repeated fields collect their values into one list.
                List list = (List) existing;
                if (list == null) {
                    list = new ArrayList();
                    map.put(descriptor, list);
                }
                // type.cast throws ClassCastException when a value does not match the descriptor's
                // declared type.
                list.add(type.cast(source.valueAt(i)));
            } else {
                map.put(descriptor, type.cast(source.valueAt(i)));
            }
        }
    }

    @Override
    public final void accept(FieldVisitor visitor, VisitContext context) {
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
            Object value = entry.getValue();
            if (descriptor.repeated) {
                visitor.visitRepeated(descriptor, ((List) value).iterator(), context);
            } else {
                visitor.visitValue(descriptor, value, context);
            }
        }
    }

    @Override
    public final Set keySet() {
        return this.entries.keySet();
    }

    @Override
    public final int size() {
        return this.entries.size();
    }
}
