// Stand-in for Firebase Sessions' session generator (firebase-sessions is not served; the app
// never starts Firebase Sessions): each generated session is a new random id.
package unnamed;

import java.util.UUID;

public final class SessionGenerator {
    /** A new session after previous (which may be null). */
    public final Object generate(Object previous) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
