/*
 * Runs one of two deferred actions, chosen by the kind byte given at construction, and casts the
 * shared target to match. Kind 0 launches the activity's stored a_3 intent for a result, then
 * closes the activity and ends the process. Every other kind calls i() on the client while holding
 * the client's lock m.
 */
package unnamed;

import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;

import java.util.concurrent.locks.ReentrantLock;

public final class DispatchTask3 implements Runnable {
    public final byte kind;
    public final Object target;

    public DispatchTask3(Object target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PlayGamesAppShortcutsActivity playGamesAppShortcutsActivity = (PlayGamesAppShortcutsActivity) target;
                playGamesAppShortcutsActivity.startActivityForResult(playGamesAppShortcutsActivity.a_3, 1005000001);
                playGamesAppShortcutsActivity.finish();
                System.exit(0);
                break;
            default:
                com.google.android.gms.common.api.internal.g client = (com.google.android.gms.common.api.internal.g) target;
                ReentrantLock reentrantLock = client.m;
                // The lock is taken before i() runs and released in the finally block, so the call
                // always runs under the client's lock and the lock is freed even if i() throws.
                reentrantLock.lock();
                try {
                    client.i();
                    break;
                } finally {
                    reentrantLock.unlock();
                }
        }
    }
}
