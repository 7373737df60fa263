// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 9 names.
package unnamed;

public interface RegistryEventListener {
    void onEvent(RegistryEvent event, boolean flag);
}
