// Stand-in for androidx lifecycle's LifecycleOwner, the value MultiTypeHolder's DialogFragment
// observer role receives (outside code, not in the tree): only a type MultiTypeHolder names;
// nothing in the app builds its roles.
package unnamed;

public final class ViewOwner {
}
