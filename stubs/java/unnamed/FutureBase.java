// Stand-in for Guava's AbstractFuture (outside code, not in the tree): cancellation causes are not
// generated, so Outcome builds its shared outcomes.
package unnamed;

public final class FutureBase {
    public static final boolean GENERATE_CANCELLATION_CAUSES = false;

    private FutureBase() {
    }
}
