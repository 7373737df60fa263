/*
 * A final CancellableTask subclass that adds no members and inherits all of its behaviour.
 */
package unnamed;

public final class DefaultWrapper extends CancellableTask {}
