/*
 * Wraps a sequence so that it can be iterated only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Sequence {
    public final AtomicReference source;

    public OnceSequence(Sequence sequence) {
        this.source = new AtomicReference(sequence);
    }

    @Override // unnamed.Sequence
    public final Iterator iterator() {
        // getAndSet swaps in null atomically, so among concurrent callers exactly one receives the
        // iterator. Every later call reaches Checks2.fail with the message.
        Sequence sequence = (Sequence) this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Checks2.fail("This sequence can be consumed only once.");
        return null;
    }
}
