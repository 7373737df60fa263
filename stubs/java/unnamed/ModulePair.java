// Stand-in for the pair MultiTypeHolder's type 19 builds a RegistryService from (outside code, not
// in the tree); nothing in the app builds that role.
package unnamed;

public final class ModulePair {
    public Registry registry;
    public ResourceHolder resources;
}
