/*
 * Runs a deferred action on an h host for one a0 value, selected by the type byte. Type 0 passes
 * the value to the host's a method; any other type removes it from both the host's b and c
 * collections.
 */
package unnamed;

public final class FragmentTransitionRunnable implements Runnable {
    public final byte type;
    public final androidx.fragment.app.h host;
    public final androidx.fragment.app.a0 fragment;
    public FragmentTransitionRunnable(final androidx.fragment.app.h host, final androidx.fragment.app.a0 nonConfig, final byte type) {
        this.type = type;
        this.host = host;
        this.fragment = nonConfig;
    }

    public void run() {
        switch(type ) {
          case 0:
            host.a(fragment);
            break;
          default:
            host.b.remove(fragment);
            host.c.remove(fragment);
            break;
        }
    }
}
