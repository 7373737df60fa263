package unnamed;

/**
 * Called on every engine update with the seconds elapsed since the previous one.
 */
public interface UpdateHandler {
    void onUpdate(float seconds);
}
