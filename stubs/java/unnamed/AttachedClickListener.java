// Stand-in for a Facebook SDK internal (not served; the app never initializes it): the suggested
// events click listener put in place of a view's own. It keeps the view's click working: the
// listener the view had is run; nothing is predicted or sent.
package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.util.HashSet;

public final class AttachedClickListener implements View.OnClickListener {
    /** Hash codes of the views that got this listener. */
    public static final HashSet<Integer> attachedHashes = new HashSet<>();

    private final View.OnClickListener base;

    public AttachedClickListener(View view, View rootView, String eventName) {
        this.base = existingListener(view);
    }

    @Override
    public void onClick(View view) {
        if (base != null) {
            base.onClick(view);
        }
    }

    private static View.OnClickListener existingListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
