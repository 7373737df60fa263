// Stand-in for AndroidX JavaScriptEngine's isolate service proxy (its AIDL binder proxy; the
// library is not served): no sandbox process exists here, so every call finds the binder dead.
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.os.DeadObjectException;
import android.os.RemoteException;

public class JsIsolateServiceProxy implements JsIsolateService {
    @Override
    public void evaluateJavascript(String script, EvaluationCallback callback) throws RemoteException {
        throw new DeadObjectException();
    }

    @Override
    public void evaluateJavascriptWithFd(AssetFileDescriptor script, FdEvaluationCallback callback) throws RemoteException {
        throw new DeadObjectException();
    }
}
