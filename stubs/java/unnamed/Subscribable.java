// Stand-in for Firebase's event Subscriber interface as the tree's copy of Firebase components'
// event bus (unnamed.ListenerRegistry) names it. No member is called through it.
package unnamed;

public interface Subscribable {
}
