// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 9 names: an
// event handed to every listener.
package unnamed;

public class RegistryEvent {
}
