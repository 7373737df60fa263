package unnamed;

/**
 * Work started by ViewUtils2.execute (androidx.concurrent's CallbackToFutureAdapter.Resolver over
 * the tree's completer): it gets the completer of the returned future and completes it later. A
 * non-null result names the work in the future's description.
 */
public interface RequestTask {
    Object run(RequestBuilder2 completer) throws Exception;
}
