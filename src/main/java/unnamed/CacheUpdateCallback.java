/*
 * Handles the outcome of loading a CallbackSet for the Store held in the CacheHolder's ref. A
 * failure is passed to the Store's fail. On success the set is saved in the holder and a
 * CacheCallback is built from the Store's config and options. On API 34 and up, each code point
 * array from Ranges.getAll is fed through that callback. The callback is then stored as the
 * holder's cache, the Store's pending entries are drained under its write lock, and a Notifier is
 * posted to the Store's handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class CacheUpdateCallback extends ActivityViewFinder {
    public final CacheHolder holder;

    public CacheUpdateCallback(CacheHolder cacheHolder) {
        this.holder = cacheHolder;
    }

    @Override
    public final void onFailure(Throwable error) {
        ((Store) this.holder.ref).fail(error);
    }

    @Override
    public final void onSuccess(CallbackSet callbackSet) {
        CacheHolder cacheHolder = this.holder;
        cacheHolder.callbacks = callbackSet;
        CallbackSet storedCallbacks = (CallbackSet) cacheHolder.callbacks;
        Store store = (Store) cacheHolder.ref;
        Config config = store.config;
        Options options = store.options;
        Set all;
        // Below API 34 the set is empty, so the loop is skipped and the cache is stored with
        // nothing processed.
        if (Build.VERSION.SDK_INT >= 34) {
            all = Ranges.getAll();
        } else {
            all = CloseHelper.emptySet();
        }
        CacheCallback callback = new CacheCallback(0);
        callback.config = config;
        callback.callbacks = storedCallbacks;
        callback.options = options;
        if (!all.isEmpty()) {
            Iterator it = all.iterator();
            while (it.hasNext()) {
                int[] codePoints = (int[]) it.next();
                // Each element is an int array of code points; the whole string, from 0 to its
                // length, is processed.
                String str = new String(codePoints, 0, codePoints.length);
                callback.process(str, 0, str.length(), 1, true, new Encoder(str, (byte) 26));
            }
        }
        cacheHolder.cache = callback;
        Store owner = (Store) this.holder.ref;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) owner.lock).writeLock().lock();
        try {
            owner.state = 1;
            arrayList.addAll(owner.pending);
            owner.pending.clear();
        } finally {
            ((ReadWriteLock) owner.lock).writeLock().unlock();
        }
        // The Notifier gets the drained copy, so entries added to pending after the unlock are not
        // in it.
        Handler handler = owner.handler;
        byte state = owner.state;
        handler.post(new Notifier(arrayList, state, null));
    }
}
