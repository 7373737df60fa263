// Stand-in for the role interface of MultiTypeHolder's script and continuation roles (outside code,
// not in the tree): a JavaScript engine's evaluate and a function's apply; nothing in the app
// builds those roles.
package unnamed;

public interface CaptionParser {
    ListenableResult evaluate(String script);

    Object apply(Object o);
}
