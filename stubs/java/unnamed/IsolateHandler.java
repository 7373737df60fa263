// Stand-in for AndroidX JavaScriptEngine's isolate state (renamed outside library code; the
// library is not served here): keeps the pending evaluations and fails one with the error text the
// sandbox reported.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.javascriptengine.JavaScriptException;

import java.util.HashSet;
import java.util.Set;

public final class IsolateHandler {
    public final Set<CallbackToFutureAdapter.Completer> pending = new HashSet<>();

    public void detach(CallbackToFutureAdapter.Completer evaluation) {
        pending.remove(evaluation);
    }

    public void deliverResult(CallbackToFutureAdapter.Completer evaluation, int type, String error) {
        evaluation.setException(new JavaScriptException(error));
    }
}
