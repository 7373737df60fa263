/*
 * Future settled through a WeakOwnerFuture completer; while it is pending, its description reads
 * the owner through a weak reference and names the owner's tag or reports that the owner was
 * collected.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class CompleterDescriptor extends AbstractResolvableFuture {

    public final WeakOwnerFuture completer;

    public CompleterDescriptor(WeakOwnerFuture weakOwnerFuture) {
        this.completer = weakOwnerFuture;
    }

    @Override
    protected final String pendingToString() {
        Object obj = completer.ownerRef.get();
        if (obj == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + ((RequestBuilder2) obj).owner + "]";
    }

    /**
     * set returns false if the future is already settled, so only the first complete or fail call
     * counts.
     */
    public final boolean complete(Object value) {
        return set(value);
    }

    public final boolean fail(Throwable error) {
        return setException(error);
    }
}
