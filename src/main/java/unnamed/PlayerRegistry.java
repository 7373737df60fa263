/*
 * Keeps audio players by key in a map that is replaced, never changed in place: register and
 * releaseAll build or swap a new map under a lock and publish it through a volatile field, while
 * reads use the current map without locking. The Map interface is read-only, so its mutators
 * throw, and get hides players whose soundId is -1. Players that leave the map are released after
 * the lock is dropped, with failures logged rather than thrown.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class PlayerRegistry implements Map, KMappedMarker {
    public final Object lock = new Object();

    /**
     * Each assigned map is unmodifiable, so a reader keeps a consistent snapshot even while
     * register publishes a replacement.
     */
    public volatile Map players = MapsKt.emptyMap();
    public volatile KeySetView keySetView;

    public final boolean containsValueInternal(Object obj) {
        Iterable iterable = (Iterable) entrySet();
        // An empty entry set answers false without building an iterator.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(((Map.Entry) it.next()).getValue(), obj)) {
                return true;
            }
        }
        return false;
    }

    public final void releaseAll() {
        Map drainedMap;
        // Swapping in the empty map under the lock means a concurrent register lands either in the
        // drained map, released here, or in the new one.
        synchronized (this.lock) {
            drainedMap = this.players;
            this.players = MapsKt.emptyMap();
        }

        // The values are copied to a list first; null players are skipped and one failing release
        // does not stop the rest.
        for (AudioPlayer player : (List<AudioPlayer>) CollectionsKt.toList((Iterable) drainedMap.values())) {
            if (player != null) {
                try {
                    ((OboePlayer) player).release();
                } catch (Exception e) {
                    Log.e("SoundManager", "Audio release failed", e);
                }
            }
        }
    }

    public final boolean register(Object obj, AudioPlayer audioPlayer) {
        // A player with soundId -1 is released at once and false is returned, so the map never
        // gains it.
        if (((OboePlayer) audioPlayer).soundId == -1) {
            try {
                ((OboePlayer) audioPlayer).release();
            } catch (Exception e) {
                Log.e("SoundManager", "Audio release failed", e);
            }
            return false;
        }

        AudioPlayer oldPlayer;
        synchronized (this.lock) {
            oldPlayer = (AudioPlayer) this.players.get(obj);
            // The old map is copied, the entry put and the copy wrapped before it replaces the
            // field, so registering a key twice keeps one entry holding the newer player.
            LinkedHashMap mutableMap = new LinkedHashMap(this.players);
            mutableMap.put(obj, audioPlayer);
            Map readOnlyMap = Collections.unmodifiableMap(mutableMap);
            readOnlyMap.getClass();
            this.players = readOnlyMap;
        }

        // The replaced player is released only when it is a different object, so registering the
        // same player again does not release it.
        if (oldPlayer != audioPlayer && oldPlayer != null) {
            try {
                ((OboePlayer) oldPlayer).release();
            } catch (Exception e) {
                Log.e("SoundManager", "Audio release failed", e);
            }
        }
        return true;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object key) {
        // Compares keys one entry at a time with Intrinsics.areEqual, so a null key matches a
        // stored null key.
        Iterator iterator = ((Iterable) entrySet()).iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object each = iterator.next();
            if (Intrinsics.areEqual(((Map.Entry) each).getKey(), key)) {
                found = each;
                break;
            }
        }
        return ((Map.Entry) found) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof AudioPlayer)) {
            return false;
        }
        return containsValueInternal((AudioPlayer) value);
    }

    @Override
    public final Set entrySet() {
        return this.players.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        if (size() != ((Map) other).size()) {
            return false;
        }
        Iterable<Map.Entry> entries = (Iterable<Map.Entry>) ((Map) other).entrySet();
        if ((entries instanceof Collection) && ((Collection) entries).isEmpty()) {
            return true;
        }
        // Each entry of the other map needs an equal value here; a null value counts only when
        // this map also holds the key, and a null entry gives false.
        for (Map.Entry entry : entries) {
            if (entry == null) {
                return false;
            }
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object v2 = get(key);
            if (Intrinsics.areEqual(value, v2)) {
                if (v2 == null && !containsKey(key)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(Object key) {
        AudioPlayer player = (AudioPlayer) this.players.get(key);
        // A missing key and a player whose soundId is -1 both give null.
        if (player == null || ((OboePlayer) player).soundId == -1) {
            return null;
        }
        return player;
    }

    @Override
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set keySet() {
        // The view is created on first use and then reused.
        if (this.keySetView == null) {
            this.keySetView = new KeySetView(this);
        }
        KeySetView keySet = this.keySetView;
        keySet.getClass();
        return keySet;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.players.size();
    }

    @Override
    public final String toString() {
        return CollectionsKt.joinToString((Iterable) entrySet(), ", ", "{", "}", -1, "...", new LambdaAdapter(this, (byte) 3));
    }

    @Override
    public final Collection values() {
        return this.players.values();
    }
}
