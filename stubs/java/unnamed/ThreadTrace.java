// Stand-in for an outside crash-tracing library's trace of one thread (not in the tree); nothing
// is recorded in it here.
package unnamed;

public final class ThreadTrace {
}
