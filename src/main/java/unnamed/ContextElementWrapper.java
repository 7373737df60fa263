/*
 * Continuation4 subclass that only passes its continuation and context to the parent constructor.
 */
package unnamed;

public final class ContextElementWrapper extends Continuation4
{
    public ContextElementWrapper(final Continuation3 continuation3, final CoroutineContext coroutineContext) {
        super(continuation3, coroutineContext);
    }
}
