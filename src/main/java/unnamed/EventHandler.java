/*
 * Single-method callback that is handed an ActivityViewFinder when invoked.
 */
package unnamed;

public interface EventHandler {
    void handle(ActivityViewFinder finder);
}
