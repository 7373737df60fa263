// Stand-in for Crashlytics' report file filter (outside code, not in the tree): only a type
// MultiTypeHolder names; nothing in the app builds its roles.
package unnamed;

public final class ReportFilter {
}
