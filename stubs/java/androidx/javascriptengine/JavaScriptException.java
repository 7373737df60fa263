// Stand-in for AndroidX JavaScriptEngine's JavaScriptException (javascriptengine is not served
// here): an evaluation error with its message. The app never starts a JavaScript sandbox.
package androidx.javascriptengine;

public class JavaScriptException extends Exception {
    public JavaScriptException(String message) {
        super(message);
    }
}
