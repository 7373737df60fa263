// Stand-in for AndroidX JavaScriptEngine's LengthLimitExceededException (javascriptengine is not
// served here): a read that went past its length limit.
package androidx.javascriptengine.common;

public class LengthLimitExceededException extends Exception {
    public LengthLimitExceededException(String message) {
        super(message);
    }
}
