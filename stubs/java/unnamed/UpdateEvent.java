// Stand-in for an update event passed to MultiTypeHolder's acquire and release (outside code, not
// in the tree): only a type MultiTypeHolder names; nothing in the app builds its roles.
package unnamed;

public final class UpdateEvent {
}
