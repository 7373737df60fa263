// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never starts
// it): only the members the app's merged classes name.
package dramerex;

/** The kind of an ad value. */
public enum md {
    UNKNOWN,
    ONE_PIXEL,
    CPM,
    CPC
}
