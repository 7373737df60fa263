// Stand-in for a next-gen Google Mobile Ads SDK load result (`dramerex`, not served; the app never
// loads through it): the result ActionRunnable3 kind 12 hands a loader, told apart by its kind.
// Nothing in the app builds that loader.
package unnamed;

public final class TaggedResult {
    public final byte kind;

    public TaggedResult(byte kind) {
        this.kind = kind;
    }
}
