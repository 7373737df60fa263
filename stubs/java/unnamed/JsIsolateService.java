// Stand-in for AndroidX JavaScriptEngine's isolate service interface (its AIDL binder; the library
// is not served): the two evaluation calls.
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.os.RemoteException;

public interface JsIsolateService {
    void evaluateJavascript(String script, EvaluationCallback callback) throws RemoteException;

    void evaluateJavascriptWithFd(AssetFileDescriptor script, FdEvaluationCallback callback) throws RemoteException;
}
