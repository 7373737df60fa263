package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements Subscribable, EventNotifier
{
    public ArrayDeque pendingQueue;
    public final HashMap listeners;

    public ListenerRegistry()
    {
        DefaultExecutor defaultExecutor = DefaultExecutor.INSTANCE;
        this.listeners = new HashMap();
        this.pendingQueue = new ArrayDeque();
    }
    
    public final void addListener(Executor executor, ResultListener listener) {
		// Guards the check-then-put on the plain HashMap.
		synchronized (this) {
			// Every listener is filed under DeliveryEvent.class. Adding the same listener again
			// replaces its executor.
			if (!listeners.containsKey(DeliveryEvent.class)) {
				ConcurrentHashMap<ResultListener, Executor> lists = new ConcurrentHashMap<>();
				listeners.put(DeliveryEvent.class, lists);
			}
			((ConcurrentHashMap) listeners.get(DeliveryEvent.class)).put(listener, executor);
		}
	}
}
