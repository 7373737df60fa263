/*
 * Only on Android API 26 and 27, hands an exception to the platform's uncaught-exception
 * pre-handler, found through reflection on Thread. The getter is looked up once and cached in
 * _preHandler; on other API levels handleException does nothing.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtHandler extends ContextElement implements ExceptionHandlerElement {
    /**
     * Holds this as a not-yet-looked-up marker; after the first lookup it holds the Method or
     * null, so a missing getter is not searched for again.
     */
    private volatile Object _preHandler = this;

    public UncaughtHandler() {
        super(EmptyInstance.INSTANCE);
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable th) throws IllegalAccessException, InvocationTargetException {
        Method method;
        Object invoke;
        int sdkInt = Build.VERSION.SDK_INT;
        // Example: SDK 27 enters the branch, while 25 or 28 skip it and nothing happens.
        if (26 <= sdkInt && sdkInt < 28) {
            // The pre-handler getter is looked up once and cached in _preHandler.
            Object obj = this._preHandler;
            Method preHandlerGetter = null;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static getter is kept, since it is invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        declaredMethod = null;
                    }
                    preHandlerGetter = declaredMethod;
                } catch (Throwable unused) {
                }
                // A failed lookup leaves null here, and null is cached like a found method.
                this._preHandler = preHandlerGetter;
                method = preHandlerGetter;
            }
            if (method != null) {
                // Exceptions from the invoked getter propagate, as the method's throws clause
                // declares.
                invoke = method.invoke(null, new Object[0]);
            } else {
                invoke = null;
            }
            // A result that is not an UncaughtExceptionHandler, including null, means the
            // exception is not forwarded.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
