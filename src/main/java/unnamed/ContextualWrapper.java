/*
 * Adds nothing to BaseContextualWrapper; the constructor forwards source and options unchanged.
 */
package unnamed;

public final class ContextualWrapper extends BaseContextualWrapper {
    public ContextualWrapper(WrapperSource source, WrapperOptions options) {
        super(source, options);
    }
}
