// Stand-in for an outside library's shared singleton (library unknown) whose slot
// AdKitHelper.sharedState declares beside AdKitHelper.LOCK; nothing in the app builds or reads one.
package unnamed;

public final class SharedState {
}
