/*
 * Removes deprecated app events from a batch and records which parameters of other events are
 * deprecated. loadDeprecatedEvents parses a JSON string from a fetched settings object into two
 * static collections, and filterDeprecatedEvents then deletes events from a list in place by
 * checking each event's e field against the name set, but only while enabled is true. Both methods
 * return at once when CrashShield lists this class or instance among crashing objects, and hand
 * any other throwable to CrashShield instead of letting it propagate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedEventFilter {
    public static final DeprecatedEventFilter INSTANCE = new DeprecatedEventFilter();
    public static final ArrayList deprecatedEventList = new ArrayList();
    public static final HashSet deprecatedEventNames = new HashSet();
    /**
     * filterDeprecatedEvents leaves lists untouched unless this is true.
     */
    public static boolean enabled;

    public static final void filterDeprecatedEvents(ArrayList arrayList) {
        if (CrashShield.crashingObjects.contains(DeprecatedEventFilter.class)) {
            return;
        }
        try {
            if (enabled) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    com.facebook.appevents.e event = (com.facebook.appevents.e) it.next();
                    // Removing through the iterator lets the list shrink during the walk without a
                    // ConcurrentModificationException.
                    if (deprecatedEventNames.contains(event.e)) {
                        it.remove();
                    }
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(DeprecatedEventFilter.class, th);
        }
    }

    /**
     * Synchronized on the shared instance so two loads cannot interleave their updates of the
     * static collections.
     */
    public final synchronized void loadDeprecatedEvents() {
        if (CrashShield.crashingObjects.contains(this)) {
            return;
        }
        try {
            com.facebook.internal.v settings = com.facebook.internal.x.k(com.facebook.w.b(), false);
            // With no settings available the previously loaded collections stay as they were.
            if (settings == null) {
                return;
            }
            String str = settings.n;
            if (str != null && str.length() > 0) {
                JSONObject jSONObject = new JSONObject(str);
                // Only the parameter list is cleared before reloading; names added to
                // deprecatedEventNames by an earlier load remain.
                deprecatedEventList.clear();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    JSONObject eventObject = jSONObject.getJSONObject(next);
                    // An event flagged deprecated as a whole only goes into the name set; any
                    // other key becomes a DeprecatedEvent whose parameter list stays empty when
                    // deprecated_param is absent.
                    if (eventObject.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(next);
                    } else {
                        JSONArray optJSONArray = eventObject.optJSONArray("deprecated_param");
                        ArrayList arrayList = deprecatedEventList;
                        DeprecatedEvent deprecatedEvent = new DeprecatedEvent();
                        deprecatedEvent.eventName = next;
                        deprecatedEvent.deprecatedParams = new ArrayList();
                        if (optJSONArray != null) {
                            deprecatedEvent.deprecatedParams = com.facebook.internal.j0.f(optJSONArray);
                        }
                        arrayList.add(deprecatedEvent);
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }
}
