// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of SuspendBlock's merged suspend actions (kind 2) names. The app never initializes the SDK
// and nothing in it builds that kind, so this does nothing beyond answering no value.
package dramerex;

public final class d4 {
    public final Part l = new Part();

    /** The part of d4 whose step SuspendBlock runs. */
    public static final class Part {
        public Object E() {
            return null;
        }
    }
}
