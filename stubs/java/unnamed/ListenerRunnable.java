// Stand-in for the runnable MultiTypeHolder's dispatch posts (outside code, not in the tree): it
// holds what it is given and, run, tells the listener nothing (the listener has no callback here).
package unnamed;

public final class ListenerRunnable implements Runnable {
    public final MultiTypeHolder holder;
    public final CompletionListener listener;
    public final byte kind;

    public ListenerRunnable(MultiTypeHolder holder, CompletionListener listener, byte kind) {
        this.holder = holder;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
