package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.firebase.DataCollectionDefaultChange;

/**
 * Firebase components' event bus (the tree's copy): listeners are kept per event type with the
 * executor each runs on; events published before start wait in pendingQueue.
 */
public final class ListenerRegistry implements Subscribable, EventNotifier
{
    public ArrayDeque pendingQueue;
    public final HashMap listeners;

    public ListenerRegistry()
    {
        // (The dump first loaded the bus's default executor, an unidentified library class,
        // unused here: dropped.)
        this.listeners = new HashMap();
        this.pendingQueue = new ArrayDeque();
    }
    
    public final void addListener(Executor executor, ResultListener listener) {
		// Guards the check-then-put on the plain HashMap.
		synchronized (this) {
			// Every listener is filed under DataCollectionDefaultChange.class (the one event type). Adding the same listener again
			// replaces its executor.
			if (!listeners.containsKey(DataCollectionDefaultChange.class)) {
				ConcurrentHashMap<ResultListener, Executor> lists = new ConcurrentHashMap<>();
				listeners.put(DataCollectionDefaultChange.class, lists);
			}
			((ConcurrentHashMap) listeners.get(DataCollectionDefaultChange.class)).put(listener, executor);
		}
	}
}
