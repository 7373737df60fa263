/*
 * Holds a connection, a session and a callback set together in final fields, so they can be passed
 * as one value.
 */
package unnamed;

public final class DependencyBundle {
    public final ConnectionInfo connection;
    public final SessionInfo session;
    public final CallbackSet callbacks;

    public DependencyBundle(final ConnectionInfo connection, final SessionInfo session, final CallbackSet callbacks) {
        this.connection = connection;
        this.session = session;
        this.callbacks = callbacks;
    }
}
