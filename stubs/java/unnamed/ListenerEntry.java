// Stand-in for media3's ListenerSet.ListenerHolder (renamed outside library code; the served
// class is private): one listener with the event flags collected for it.
package unnamed;

import androidx.media3.common.FlagSet;

public final class ListenerEntry {
    public final Object listener;
    public FlagSet.Builder flags = new FlagSet.Builder();
    public boolean pendingEvent;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
