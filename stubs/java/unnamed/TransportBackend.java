// Stand-in for Kotlin's sequence wrappers (renamed outside library code, not in the tree): kind 1
// is a sequence over an Iterable, kind 2 the sequence of a reader's lines.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TransportBackend implements ElementSource {
    public final Object source;
    public final byte kind;

    public TransportBackend(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        if (kind == 1) {
            return ((Iterable) source).iterator();
        }
        BufferedReader reader = (BufferedReader) source;
        return new Iterator() {
            private String next;
            private boolean done;

            @Override
            public boolean hasNext() {
                if (next == null && !done) {
                    try {
                        next = reader.readLine();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    done = next == null;
                }
                return next != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = next;
                next = null;
                return line;
            }
        };
    }
}
