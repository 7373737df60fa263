// Stand-in for Firebase's AnalyticsConnector (outside code, not in the tree): only a type
// MultiTypeHolder names; nothing in the app builds its roles.
package unnamed;

public interface AnalyticsApi {
}
