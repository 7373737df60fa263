// Stand-in for the renderer MultiTypeHolder's createRenderer returns, which ByteSourceAdapter
// implements (outside code, not in the tree): only a type MultiTypeHolder names; nothing in the app
// builds its roles.
package unnamed;

public interface ByteRenderer {
}
