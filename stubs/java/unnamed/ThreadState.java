// Stand-in for an outside crash-tracing library's per-thread state (not in the tree).
package unnamed;

public final class ThreadState {
    public final String name;
    public final long threadId;
    public final int tid;
    public final ThreadTrace trace = new ThreadTrace();

    public ThreadState(String name, long threadId, int tid) {
        this.name = name;
        this.threadId = threadId;
        this.tid = tid;
    }
}
