package unnamed;

import java.util.ArrayList;

/**
 * Base of the modifiers: keeps the listeners and the ended flag.
 */
public abstract class ModifierBase implements ModifierInput {
    public final ArrayList listeners = new ArrayList();
    public boolean ended;

    public ModifierBase(ModifierListener listener) {
        addListener(listener);
    }

    public final void addListener(ModifierListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final boolean isFinished() {
        return this.ended;
    }

    // The listeners are read from a copy, because a listener may remove itself when called.
    public final void notifyStart(Object item) {
        for (Object listener : this.listeners.toArray()) {
            ((ModifierListener) listener).onStart(this, item);
        }
    }

    public final void notifyFinished(Object item) {
        for (Object listener : this.listeners.toArray()) {
            ((ModifierListener) listener).onEnd(this, item);
        }
    }
}
