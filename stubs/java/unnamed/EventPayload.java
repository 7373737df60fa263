// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 28 names.
package unnamed;

public class EventPayload {
}
