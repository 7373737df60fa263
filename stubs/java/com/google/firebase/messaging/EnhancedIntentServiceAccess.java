// Calls Firebase Messaging's EnhancedIntentService.finishTask (private in the served
// firebase-messaging), the step its onStartCommand listener runs once an intent's task completes:
// the wakeful intent is completed and the service stops when no task is left. RuleLoader's kind 9
// holds that listener; nothing in the app builds it.
package com.google.firebase.messaging;

import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EnhancedIntentServiceAccess {
    private EnhancedIntentServiceAccess() {
    }

    public static void finishTask(EnhancedIntentService service, Intent intent) {
        try {
            Method method = EnhancedIntentService.class.getDeclaredMethod("finishTask", Intent.class);
            method.setAccessible(true);
            method.invoke(service, intent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
