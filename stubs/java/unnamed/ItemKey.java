// Stand-in for an outside library's keyed item that one of LambdaAdapter's merged lambdas (case
// 15) names; the library is not identified and the app never builds that lambda. Only its id.
package unnamed;

public final class ItemKey {
    public final Object id;

    public ItemKey(Object id) {
        this.id = id;
    }
}
