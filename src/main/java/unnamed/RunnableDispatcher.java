/*
 * Runnable that hands its wrapped task to one of two static methods chosen by mode: 0 goes to c.d
 * and any other value to k.e.
 */
package unnamed;

public final class RunnableDispatcher implements Runnable {
    public final byte mode;
    public final Runnable task;

    public RunnableDispatcher(final Runnable task, byte mode) {
        super();
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.d(this.task);
                return;
            default:
                com.mbridge.msdk.setting.k.e(this.task);
        }
    }
}
