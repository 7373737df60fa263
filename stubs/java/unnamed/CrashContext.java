// Stand-in for Crashlytics' crash event context (outside code, not in the tree): only a type
// MultiTypeHolder names; nothing in the app builds its roles.
package unnamed;

public final class CrashContext {
}
