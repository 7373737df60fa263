/*
 * A final subclass of ContainerBase that adds no members of its own.
 */
package unnamed;

public final class EmptyContainer extends ContainerBase {
}
