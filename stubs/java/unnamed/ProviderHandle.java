// Stand-in for the handle type that an unknown library's factory method returns
// (ValueHolder.fromHelper, left behind by the app's shrinker; it always throws, and nothing in the
// app calls it). No members: nothing uses one.
package unnamed;

public interface ProviderHandle {
}
