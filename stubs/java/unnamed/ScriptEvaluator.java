// Stand-in for a JavaScript engine's evaluator class, used as a future's tag (outside code, not in
// the tree): only a type MultiTypeHolder names; nothing in the app builds its roles.
package unnamed;

public final class ScriptEvaluator {
}
