// Stand-in for an outside library's source handle (library not identified; RuleLoader's
// createInstance passes it on).
package unnamed;

public interface SourceHandle {
}
