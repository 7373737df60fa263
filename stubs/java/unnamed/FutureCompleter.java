// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer (outside code, not in
// the tree): set completes its future with the value.
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public SettableResult cancellationFuture;

    public final boolean set(Object value) {
        return future.complete(value);
    }
}
