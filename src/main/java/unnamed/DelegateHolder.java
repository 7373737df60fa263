/*
 * Holds one stream parser, rejecting null at construction through getClass().
 */
package unnamed;

public final class DelegateHolder {
    public final AbstractStreamParser delegate;

    public DelegateHolder(AbstractStreamParser delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}
