/*
 * Process-wide registry mapping a parameters class to its key creator, where the first
 * registration for a class wins.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry INSTANCE = new KeyCreatorRegistry();
    public final ConcurrentHashMap creators = new ConcurrentHashMap();

    public final void register(KeyCreator keyCreator, Class clazz) {
        // putIfAbsent makes the check-and-insert atomic. A second, equal creator is ignored
        // silently, while a different one is reported and not stored.
        KeyCreator existing = (KeyCreator)this.creators.putIfAbsent(clazz, keyCreator);
        if (existing != null && !existing.equals(keyCreator)) {
            ErrorReporter.report("Different key creator for parameters class already inserted");
        }
    }
}
