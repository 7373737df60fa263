/*
 * Interface extending OutputProvider that adds no members of its own.
 */
package unnamed;

public interface TrackOutputProvider extends OutputProvider {
}
