/*
 * Runs one of three static operations on a fixed pf0 target, chosen by the action byte: code 0,
 * code 1, or any other value.
 */
package unnamed;

public final class InMobiTaskRunnable implements Runnable {

    public final byte action;

    public final com.inmobi.media.pf0 target;

    public InMobiTaskRunnable(com.inmobi.media.pf0 target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        byte action = this.action;
        com.inmobi.media.pf0 target = this.target;
        // Codes other than 0 and 1, including negative ones, all take the default branch.
        switch (action) {
            case 0:
                com.inmobi.media.pf0.c(target);
                break;
            case 1:
                com.inmobi.media.pf0.b(target);
                break;
            default:
                com.inmobi.media.pf0.a(target);
                break;
        }
    }
}
