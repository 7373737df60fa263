/*
 * Holds a single object and returns it through Provider, Supplier and its own read method, with a
 * byte kind choosing how the value is set. The byte constructor makes a fresh Object as the value.
 * Kind 5 also builds a main-looper Handler. of wraps a given non-null instance as kind 3.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Supplier;

import javax.inject.Provider;

public final class ValueHolder implements ResettableSource, Provider, Supplier {
    public static ValueHolder INSTANCE;

    public final Object value;
    public final byte kind;

    public ValueHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                value = new Object();
                // The Handler on the main looper gets a callback tied to this holder.
                new Handler(Looper.getMainLooper(), new MainLooperCallback(this, (byte)1));
                break;
            default:
                value = new Object();
                break;
        }
    }

    public static ValueHolder of(Object value) {
        // Null is rejected with a NullPointerException.
        if (value != null) {
            return new ValueHolder(value, (byte)3);
        } else {
            throw new NullPointerException("instance cannot be null");
        }
    }

    public static ProviderHandle fromHelper(AtomicHelper helper) {
        new ProviderFactory((byte)2);
        helper.getClass();
        throw null;
    }

    /**
     * reset does nothing, because the value is final.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final Object read() {
        return value;
    }

    @Override
    public final Object get() {
        Object value;

        // Both branches return the stored value, so kind doesn't change the result.
        switch (kind) {
            case 3:
                value = this.value;
                break;
            default:
                value = this.value;
                break;
        }
        return value;
    }

    /**
     * Used by of, which rejects null before calling.
     */
    public ValueHolder(Object instance, byte kind) {
        this.kind = kind;
        this.value = instance;
    }
}
