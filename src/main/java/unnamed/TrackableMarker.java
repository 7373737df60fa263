/*
 * Adds no members to Trackable; a type extending it is a Trackable and nothing more.
 */
package unnamed;

public interface TrackableMarker extends Trackable {
}
