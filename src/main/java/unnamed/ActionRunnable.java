/*
 * Runs one of two deferred calls, chosen by the mode byte set at construction, with the two stored
 * strings. Mode 0 first null-checks secondArg, then passes both strings and an empty float array
 * to BarcodeWriterBase.logSuggestedEvent. Any other mode passes both strings to c.e.
 */
package unnamed;

import java.util.HashSet;

public final class ActionRunnable implements Runnable {
    public final byte mode;
    public final String firstArg;
    public final String secondArg;

    public ActionRunnable(final byte mode, final String firstArg, final String secondArg) {
        super();
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // getClass() acts as a null check, so a null secondArg throws NullPointerException
                // before anything is logged.
                this.secondArg.getClass();
                final HashSet set = AttachedClickListener.attachedHashes;
                BarcodeWriterBase.logSuggestedEvent(firstArg, secondArg, new float[0]);
                return;
            }
            default: {
                com.mbridge.msdk.config.component.common.util.c.e(firstArg, secondArg);
                return;
            }
        }
    }
}
