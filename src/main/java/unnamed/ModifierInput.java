package unnamed;

/**
 * A modifier that a scene node runs from its action list.
 */
public interface ModifierInput extends ModifierItem {
}
