// Stand-in for a completion listener of MultiTypeHolder's listener-registry role (outside code, not
// in the tree): only a type MultiTypeHolder names; nothing in the app builds its roles.
package unnamed;

public interface CompletionListener {
}
