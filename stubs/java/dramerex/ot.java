// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): the SDK step that AdDelayCoroutine's kind 2 runs on its scope with an index.
// Nothing in the app builds that kind, so the step does nothing.
package dramerex;

public final class ot {
    /** Runs the SDK's step for index on scope: nothing here. */
    public static void a(ot scope, int index) {
    }
}
