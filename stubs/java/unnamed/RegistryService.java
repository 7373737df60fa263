// Stand-in for the service MultiTypeHolder's type 19 creates (outside code, not in the tree): it
// holds what it is given; nothing in the app builds that role.
package unnamed;

public final class RegistryService {
    public final Registry registry;
    public final ResourceHolder resources;

    public RegistryService(Registry registry, ResourceHolder resources) {
        this.registry = registry;
        this.resources = resources;
    }
}
