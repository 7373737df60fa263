package unnamed;

/**
 * Told when a modifier starts and when it ends, with the item it runs on.
 */
public interface ModifierListener {
    void onStart(ModifierBase modifier, Object item);

    void onEnd(ModifierBase modifier, Object item);
}
