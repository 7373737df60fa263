// Stand-in for AndroidX JavaScriptEngine's evaluation result callback (not served): the isolate
// and the evaluation's future completer.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class EvaluationCallback {
    public final JsIsolateState isolate;
    public final CallbackToFutureAdapter.Completer completer;

    public EvaluationCallback(JsIsolateState isolate, CallbackToFutureAdapter.Completer completer) {
        this.isolate = isolate;
        this.completer = completer;
    }
}
