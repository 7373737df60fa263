// Stand-in for a merged library class that the dump names AtomicHelper and defines nowhere (its
// library is unknown). It keeps its kind only: TierConstant builds its constants through the
// (byte) constructor, and ValueHolder.fromHelper (which nothing in the app calls) takes one.
package unnamed;

public class AtomicHelper {
    public final byte kind;

    public AtomicHelper(byte kind) {
        this.kind = kind;
    }
}
