// Stand-in for androidx's WindowInsetsCompat (outside code, not in the tree): the insets
// MultiTypeHolder's CoordinatorLayout insets role reads; nothing in the app builds that role.
package unnamed;

public final class InsetsSnapshot {
    public InsetsImpl impl;
    public int systemWindowInsetTop;

    public final int getSystemWindowInsetTop() {
        return systemWindowInsetTop;
    }
}
