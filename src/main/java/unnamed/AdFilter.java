/*
 * Declares two checks on an ad request: whether it is eligible and whether it is blocked.
 */
package unnamed;

public interface AdFilter {
    boolean isEligible(dramerex.sz2 adRequest);
    boolean isBlocked(dramerex.sz2 adRequest);

}
