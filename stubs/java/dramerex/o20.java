// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 26) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond holding its loader.
package dramerex;

public final class o20 {
    public final vx2 c = new vx2();
}
