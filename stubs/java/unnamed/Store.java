// Stand-in for a Firebase component store of MultiTypeHolder's component role (outside code, not in
// the tree): only a type MultiTypeHolder names; nothing in the app builds its roles.
package unnamed;

public final class Store {
}
