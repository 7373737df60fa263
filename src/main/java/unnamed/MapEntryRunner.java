/*
 * Fans each incoming call out to every entry of the map held in field b. For each name and
 * AdParser value, it builds a task that carries the entry and a tag byte, and passes the task to
 * f34.a along with field a. The five overrides differ only in the task class, the extra value they
 * forward (event, request or map) and the tag. The four overrides that return a value return xn4.a
 * after the loop. An empty map starts no tasks.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapEntryRunner extends dramerex.hs0 implements lt5, AdParser {

    @Override
    public final Object c(AdCallback adCallback) {
        // Tasks start in the map's own iteration order. For standard maps, a change to the map
        // during this loop can throw ConcurrentModificationException.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String str = (String) entry.getKey();
            AdParser adDocument = (AdParser) entry.getValue();
            dramerex.b3 task = new dramerex.b3(str, adDocument, null, (byte) 17);
            dramerex.f34.a(this.a, null, task, 3);
        }
        return xn4.a;
    }

    @Override
    public final void j() {
        // Uses the same fan-out as c with tag 20 and returns nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String str = (String) entry.getKey();
            AdParser adDocument = (AdParser) entry.getValue();
            dramerex.b3 task = new dramerex.b3(str, adDocument, null, (byte) 20);
            dramerex.f34.a(this.a, null, task, 3);
        }
    }

    @Override
    public final Object a(tt event, AdCallback adCallback) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String str = (String) entry.getKey();
            AdParser adDocument = (AdParser) entry.getValue();
            // Each task gets the same event object along with its entry, under tag 25.
            dramerex.d3 task = new dramerex.d3(str, adDocument, null, event, (byte) 25);
            dramerex.f34.a(this.a, null, task, 3);
        }
        return xn4.a;
    }

    public MapEntryRunner(lg0 scope, Map map, dramerex.yj3 config) {
        super(scope, map, config);
    }

    @Override
    public final Object a(dramerex.ik3 request, AdCallback adCallback) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String str = (String) entry.getKey();
            AdParser adDocument = (AdParser) entry.getValue();
            // Same fan-out as the event overload, but each task gets the request and tag 16.
            dramerex.d3 task = new dramerex.d3(str, adDocument, null, request, (byte) 16);
            dramerex.f34.a(this.a, null, task, 3);
        }
        return xn4.a;
    }

    @Override
    public final Object b(Map map, tb4 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String str = (String) entry.getKey();
            AdParser adDocument = (AdParser) entry.getValue();
            // Every task gets the whole argument map, not just its own entry, under tag 21.
            dramerex.d3 task = new dramerex.d3(str, adDocument, null, map, (byte) 21);
            dramerex.f34.a(this.a, null, task, 3);
        }
        return xn4.a;
    }
}
