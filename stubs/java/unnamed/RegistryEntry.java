// Stand-in for a newer Room's invalidation observer wrapper (Room 2.7; not in the served Room
// 2.5.0): an entry of TrackRegistry. The app registers no Room observer.
package unnamed;

public final class RegistryEntry {
}
