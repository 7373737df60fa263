// Stand-in for the service MultiTypeHolder's component role creates (outside code, not in the
// tree): nothing in the app builds that role.
package unnamed;

public final class CompositeService {
    public CompositeService(Module first, Module second, Module third, Module fourth, Store primaryStore,
            Store secondaryStore, ResourceHolder resources) {
    }
}
