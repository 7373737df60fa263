// Stand-in for the modules MultiTypeHolder's component role builds a CompositeService from (outside
// code, not in the tree); nothing in the app builds that role.
package unnamed;

public final class ModuleSet {
    public Module first;
    public Module second;
    public Module third;
    public Module fourth;
    public Store primaryStore;
    public Store secondaryStore;
    public ResourceHolder resources;
}
