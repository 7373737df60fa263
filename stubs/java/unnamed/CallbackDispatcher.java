// Stand-in for renamed outside library code (not in the tree; its library is not known), under
// the name DispatchTask uses; callbacks keyed by handler, each
// visited with the payload; handling one does nothing here.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CallbackDispatcher {
    public final Entries callbacks = new Entries();

    public static void handleEntry(DispatchPayload payload, CallbackDispatcher dispatcher, Object key, Object value) {
    }

    public static final class Entries {
        public final Map map = new LinkedHashMap();

        public void forEachEntry(EntryVisitor visitor) {
            for (Object each : map.entrySet()) {
                Map.Entry entry = (Map.Entry) each;
                visitor.visit(entry.getKey(), entry.getValue());
            }
        }
    }
}
