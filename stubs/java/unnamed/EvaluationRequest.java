// Stand-in for AndroidX JavaScriptEngine's evaluation callback (renamed outside library code; the
// library is not served here): the isolate state and the evaluation's future completer.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class EvaluationRequest {
    public final IsolateHandler handler;
    public final CallbackToFutureAdapter.Completer future;

    public EvaluationRequest(IsolateHandler handler, CallbackToFutureAdapter.Completer future) {
        this.handler = handler;
        this.future = future;
    }
}
