// Stand-in for the state of fragment 1.7's DefaultSpecialEffectsController.TransitionEffect
// (renamed outside library code, `androidx.fragment.app.g` in the tree), which TaskRunner kind 0
// (the effect's start step that asks for a transition seek controller) reads and writes. The
// served fragment 1.6.2 has no seekable transitions and nothing in the app builds that kind: the
// transition support here never hands out a seek controller.
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController;

public final class TransitionEffect {
    /** The transition support the effect runs on. */
    public final Support f = new Support();
    /** The first operation going out and the last coming in. */
    public SpecialEffectsController.Operation d;
    public SpecialEffectsController.Operation e;
    /** The seek controller, if one was created. */
    public Object q;
    /** Set when no seek controller was created. */
    public boolean r;

    /** The transition support's seek controller factory (controlDelayedTransition). */
    public static final class Support {
        /** Gives no controller: transitions cannot be seeked with fragment 1.6.2. */
        public Object i(ViewGroup container, Object transition) {
            return null;
        }
    }
}
