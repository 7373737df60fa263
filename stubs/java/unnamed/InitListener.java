// Stand-in for an unidentified ads SDK's start-up (not served here; the app never initializes it):
// only the members AdTaskCoroutine kind 0 calls; nothing is started.
package unnamed;

public interface InitListener {
}
