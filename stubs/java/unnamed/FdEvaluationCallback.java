// Stand-in for AndroidX JavaScriptEngine's file-descriptor evaluation callback (not served): the
// isolate and the evaluation's future completer.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FdEvaluationCallback {
    public final JsIsolateState isolate;
    public final CallbackToFutureAdapter.Completer completer;

    public FdEvaluationCallback(JsIsolateState isolate, CallbackToFutureAdapter.Completer completer) {
        this.isolate = isolate;
        this.completer = completer;
    }
}
