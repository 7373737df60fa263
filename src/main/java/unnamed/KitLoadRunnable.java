package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * What the main screen does, a few seconds after it starts, with a kit id that opened it (a push
 * notification or a kit link). Kind 0, a loop (id starting 9999) or lesson (8888) notification:
 * waits for that loop or lesson and opens it (MainActivity.handleLoopNotification). Kind 1, any
 * other id, a kit: opens the play menu, whose first tab lists the kits.
 */
public final class KitLoadRunnable implements Runnable {
    public final MainActivity activity;
    public final int kitId;
    public final byte kind;

    public KitLoadRunnable(MainActivity activity, int kitId, byte kind) {
        this.activity = activity;
        this.kitId = kitId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        switch (this.kind) {
            case 0:
                this.activity.handleLoopNotification(this.kitId);
                return;
            case 1:
                this.activity.openPlayMenu();
                return;
            default:
                throw new IllegalStateException("KitLoadRunnable kind " + this.kind);
        }
    }
}
