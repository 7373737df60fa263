/*
 * Declares a single boolean test of whether a source's range from start to end matches.
 */
package unnamed;

public interface BoundsChecker {
    boolean matchesBounds(BoundsSource source, int start, int end);
}
