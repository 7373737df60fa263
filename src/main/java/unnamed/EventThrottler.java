package unnamed;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The app's analytics event pipeline. Each event that the config lets through is handed to every
 * tracker, in list order, on the given dispatcher; the rest are dropped.
 */
public final class EventThrottler {
    /** Set by Analytics.startSession; until then callers track nothing. */
    public static volatile EventThrottler instance;

    public final List trackers;
    public final CoroutineDispatcher dispatcher;
    public final ThrottleConfig config;
    /** Key and elapsed-realtime nanos of each event let through within the last window, oldest first. */
    public final ArrayDeque<Pair<String, Long>> recent = new ArrayDeque<>();

    public EventThrottler(List trackers, CoroutineDispatcher dispatcher, ThrottleConfig config) {
        this.trackers = trackers;
        this.dispatcher = dispatcher;
        this.config = config;
    }

    /**
     * Within one window an event key passes once, and at most config.maxEvents events pass in
     * all; a repeat, or one over the count, is dropped.
     */
    public final void track(SourceTagBase event) {
        String key = event.key();
        long now = SystemClock.elapsedRealtimeNanos();
        synchronized (this) {
            while (!recent.isEmpty() && !config.isWithin(now - recent.peekFirst().getSecond())) {
                recent.pollFirst();
            }
            if (recent.size() >= config.maxEvents) {
                return;
            }
            for (Iterator<Pair<String, Long>> it = recent.iterator(); it.hasNext(); ) {
                if (it.next().getFirst().equals(key)) {
                    return;
                }
            }
            recent.addLast(new Pair<>(key, now));
        }
        ExecutorsKt.asExecutor(dispatcher).execute(() -> {
            for (Object tracker : trackers) {
                ((Tracker) tracker).track(event);
            }
        });
    }

    /** One destination of the events (Firebase, the log). */
    public interface Tracker {
        void track(SourceTagBase event);
    }
}
