/*
 * Singleton coroutine context that holds no elements. get returns null, minusKey returns this
 * context, plus returns the other context, and fold returns its initial value unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable
{
    public static final EmptyCoroutineContext a;
    
    static {
        a = new EmptyCoroutineContext();
    }
    
    /**
     * Deserialization resolves to the shared instance, so only one instance is ever in use.
     */
    private final Object readResolve() {
        return EmptyCoroutineContext.a;
    }
    
    @Override
    public final Object fold(final Object o, final BinaryInvoker function2) {
        return o;
    }
    
    @Override
    public final ContextElement get(final ContextKey key) {
        // A null key throws NullPointerException, even though the result never depends on the key.
        key.getClass();
        return null;
    }
    
    @Override
    public final int hashCode() {
        return 0;
    }
    
    @Override
    public final CoroutineContext minusKey(final ContextKey key) {
        key.getClass();
        return this;
    }
    
    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        context.getClass();
        // Adding anything to the empty context yields that context itself, and a null context
        // throws.
        return context;
    }
    
    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
