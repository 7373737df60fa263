// Stand-in for androidx's WindowInsetsCompat.Impl (outside code, not in the tree): whether the
// insets were consumed, which MultiTypeHolder's CoordinatorLayout insets role reads.
package unnamed;

public final class InsetsImpl {
    public boolean consumed;

    public final boolean isConsumed() {
        return consumed;
    }
}
