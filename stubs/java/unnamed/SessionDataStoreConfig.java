// Stand-in for Firebase Sessions' session data serializer (firebase-sessions is not served): its
// session generator gives the default data after a corrupt store.
package unnamed;

public final class SessionDataStoreConfig {
    public final SessionGenerator generator;

    public SessionDataStoreConfig(SessionGenerator generator) {
        this.generator = generator;
    }
}
