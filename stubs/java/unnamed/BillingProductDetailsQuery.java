// Stand-in for the Facebook SDK's in-app purchase billing client wrapper step (GPBL 8) that
// queries product details by reflection on the Play Billing client (Facebook is not served; the
// app never initializes it). DispatchTask2's kind 3 calls it; nothing in the app builds that kind,
// so no query is made here.
package unnamed;

public final class BillingProductDetailsQuery {
    private BillingProductDetailsQuery() {
    }

    /** Queries product details for wrapper (message, product ids, listener, results): does nothing. */
    public static void run(Object wrapper, Object message, Object productIds, Object listener, Object results) {
    }
}
