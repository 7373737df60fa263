// Stand-in for renamed outside library code (media3 MediaSourceList's forwarding event listener;
// the Mintegral mediation adapter's initialization callback): it holds what the posted tasks read.
package unnamed;

public final class PairCallback {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
