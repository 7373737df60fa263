package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {
    public static final AtomicLong counter;

    static {
        counter = new AtomicLong(42);
    }

    /** A fresh random id (a UUID's text), e.g. for a new sequencer's folder. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
