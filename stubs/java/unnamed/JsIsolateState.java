// Stand-in for AndroidX JavaScriptEngine's isolate (androidx.javascriptengine is not served): its
// service binder, lock, pending evaluations and sandbox. RuleLoader's evaluation forms (kinds 11,
// 12) hold it; the app never starts a sandbox.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class JsIsolateState {
    public final Object service;
    public final Object lock = new Object();
    public final Set pendingCompleters = new HashSet();
    public final Object sandbox;

    public JsIsolateState(Object service, Object sandbox) {
        this.service = service;
        this.sandbox = sandbox;
    }

    /** The isolate's failure for a remote call that failed with e. */
    public TerminationInfo wrapException(Exception e) {
        return new TerminationInfo(e);
    }
}
