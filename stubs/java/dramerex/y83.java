// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of SuspendBlock's merged suspend actions (kind 4) names. The app never initializes the SDK
// and nothing in it builds that kind, so this does nothing beyond answering no value.
package dramerex;

public final class y83 {
    public static Object a(y83 source) {
        return null;
    }
}
