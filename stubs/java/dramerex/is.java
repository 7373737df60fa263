// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): the kinds of value a flag lookup reads (a boolean flag, a duration in
// milliseconds, a duration in seconds). Only the kinds the app's code names.
package dramerex;

public final class is {
    /** A boolean flag. */
    public static final is a = new is();
    /** A duration given in milliseconds. */
    public static final is a$20 = new is();
    /** A duration given in seconds. */
    public static final is a$23 = new is();

    private is() {
    }
}
