// Stand-in for the empty-state object of an unknown library: PedalStore's one-byte constructor
// puts one in its first slot for every kind but 14. Nothing in the app builds such a kind, and no
// member of it is used.
package unnamed;

public final class EmptyState {
}
