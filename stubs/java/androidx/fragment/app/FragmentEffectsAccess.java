// Completes one of DefaultSpecialEffectsController's special effects (its effect info class is
// private in fragment 1.6.2, so the public completeSpecialEffect() is reached reflectively), for the
// tree's copy of its animation end task (TaskRunnable kind 7).
package androidx.fragment.app;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FragmentEffectsAccess {
    private FragmentEffectsAccess() {
    }

    public static void completeSpecialEffect(Object effectInfo) {
        try {
            Method complete = effectInfo.getClass().getMethod("completeSpecialEffect");
            complete.setAccessible(true);
            complete.invoke(effectInfo);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Not a fragment special effect: " + effectInfo, e);
        }
    }
}
