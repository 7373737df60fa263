/*
 * Offers one shared INSTANCE whose only addition to BaseProvider is a fixed toString label.
 */
package unnamed;

/**
 * Provider that does nothing.
 */
public final class NoOpProvider extends BaseProvider {
    public static final NoOpProvider INSTANCE = new NoOpProvider();

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
