// Stand-in for an outside crash-tracing library's thread tracker (not in the tree): the last two
// threads seen, and a new state for a thread.
package unnamed;

public final class ThreadTracker {
    public ThreadState current;
    public ThreadState previous;

    public ThreadState createState(String name, long threadId, int tid) {
        return new ThreadState(name, threadId, tid);
    }
}
