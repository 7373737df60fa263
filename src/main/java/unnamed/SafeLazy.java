/*
 * Computes a value once, on first request, from the given initializer. A lock makes concurrent
 * first calls run the initializer only once. The volatile value field holds the
 * UNINITIALIZED_VALUE marker until then, and isInitialized and toString read that marker without
 * forcing the computation.
 */
package unnamed;

import java.io.Serializable;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    /**
     * Volatile, so a thread that sees a computed value on the lock-free path also sees it fully
     * built.
     */
    public volatile Object value;
    /**
     * The lock is the instance itself, so outside code that synchronizes on this object contends
     * with initialization.
     */
    public final Object lock;

    public SafeLazy(Function0 initializer) {
        initializer.getClass();
        this.initializer = initializer;
        value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    // Serializes the computed value instead of the initializer.
    private final Object writeReplace() {
        // Calling getValue here means that serializing a lazy not yet computed runs its
        // initializer first.
        return new InitializedLazyImpl(getValue());
    }

    public final boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        Object current = this.value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        Object result;
        // Double-checked: the value is read again under the lock, so a thread that waited while
        // another initialized returns that result instead of running the initializer again.
        synchronized (this.lock) {
            result = this.value;
            if (result == uninitialized) {
                Function0 initializer = this.initializer;
                initializer.getClass();
                // If invoke throws, value stays uninitialized and the initializer is kept, so the
                // next call tries again.
                result = initializer.invoke();
                this.value = result;
                // Dropping the initializer once the value is known lets it, and whatever it
                // captures, be collected.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
