/*
 * Holds one androidx.fragment.app.t reference, fixed at construction.
 */
package unnamed;

public final class FragmentHolder2 {
    public final androidx.fragment.app.t transaction;

    public FragmentHolder2(androidx.fragment.app.t transaction) {
        this.transaction = transaction;
    }
}
