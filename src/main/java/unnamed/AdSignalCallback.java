/*
 * Adapts a one-argument callback to one of two static handlers on com.inmobi.media.d50. It keeps
 * the source, the two MutableRefs, the pending list, the counter, the config, the sink and the
 * options captured at construction. When invoked, it casts its argument to a List and passes it,
 * with all captured values, to d50.a for kind 0 or to d50.b for any other kind, and returns that
 * call's result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdSignalCallback implements ResultFunction {
    public final byte kind;
    public final com.inmobi.media.d50 source;
    public final MutableRef handler;
    public final ArrayList pending;
    public final AtomicInteger counter;
    public final com.inmobi.media.q40 config;
    public final MutableRef timer;
    public final com.inmobi.media.b50 sink;
    public final com.inmobi.media.k40 options;

    public AdSignalCallback(com.inmobi.media.d50 source, MutableRef handler, ArrayList pending, AtomicInteger counter, com.inmobi.media.q40 config, MutableRef timer, com.inmobi.media.b50 sink, com.inmobi.media.k40 options, byte kind) {
        this.kind = kind;
        this.source = source;
        this.handler = handler;
        this.pending = pending;
        this.counter = counter;
        this.config = config;
        this.timer = timer;
        this.sink = sink;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind other than 0 goes to b. The argument must be a List, or the cast throws
        // ClassCastException before either handler runs.
        switch (kind) {
            case 0: {
                com.inmobi.media.k40 options = this.options;
                List loadedInstances = (List) obj;
                return com.inmobi.media.d50.a(source, handler, pending, counter, config, timer, sink, options, loadedInstances);
            }
            default: {
                com.inmobi.media.k40 options = this.options;
                List loadedInstances = (List) obj;
                return com.inmobi.media.d50.b(source, handler, pending, counter, config, timer, sink, options, loadedInstances);
            }
        }
    }
}
