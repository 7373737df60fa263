// Stand-in for AndroidX JavaScriptEngine's process-wide sandbox state (not served): whether a new
// binding may start (one at a time).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SandboxServiceState {
    public static final AtomicBoolean available = new AtomicBoolean(true);

    private SandboxServiceState() {
    }
}
