/*
 * Links nodes into a chain through message 7, which sets previous, and message 8, which sets next.
 * start and stop recurse forward along next links, and destroy recurses backward along previous
 * links, so the chain must not loop.
 */
package unnamed;

public final class LifecycleNode implements MessageHandler {

    public LifecycleNode previous;

    public LifecycleNode next;

    @Override
    public final void handleMessage(int type, Object data) {
        switch (type) {
            case 7: {
                this.previous = (LifecycleNode)data;
                break;
            }
            case 8: {
                next = (LifecycleNode)data;
                break;
            }
            case 10000: {
                // Message 10000 with null data is ignored.
                if (data == null) break;
                CurrentThreadProvider.provideCurrentThread();
                break;
            }
        }
    }

    public final void start() {
        LifecycleNode next = this.next;

        if (next != null) {
            next.start();
        }
    }

    public final void stop() {
        LifecycleNode next = this.next;

        if (next != null) {
            next.stop();
        }
    }

    public final void destroy() {
        LifecycleNode previous = this.previous;

        if (previous != null) {
            previous.destroy();
        }
    }
}
