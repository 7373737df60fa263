/*
 * Holds a name, a label and a list of items, plus one listener set shared by all instances. Each
 * accessor returns null without running when CrashShield has shielded its class or instance, and
 * returns null after reporting any Throwable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder2 {
    /**
     * CopyOnWriteArraySet allows adding and iterating from several threads without locking, and
     * each iteration sees a snapshot.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final String name;
    public final String label;
    public final List items;

    public ListenerHolder2(String name, String label, List items) {
        this.name = name;
        this.label = label;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (CrashShield.shieldedObjects.contains(ListenerHolder2.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable error) {
            CrashShield.catchAndReport(ListenerHolder2.class, error);
            return null;
        }
    }

    /**
     * Returns a new list, so changes the caller makes leave items untouched; a null items list
     * throws inside the try and yields null.
     */
    public final ArrayList copyItems() {
        if (CrashShield.shieldedObjects.contains(this)) {
            return null;
        }
        try {
            return new ArrayList((Collection) this.items);
        } catch (Throwable error) {
            CrashShield.catchAndReport(this, error);
            return null;
        }
    }

    public final String getName() {
        if (CrashShield.shieldedObjects.contains(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable error) {
            CrashShield.catchAndReport(this, error);
            return null;
        }
    }
}
