/*
 * Resolves a key by asking the fallback resolver first and wrapping any hit, together with this
 * resolver, in a dramerex.q32. Only when that gives null is the primary asked; its non-null answer
 * is fetched again and returned unwrapped, otherwise null.
 */
package unnamed;

public final class FallbackResolver implements KeyResolver {
    public final KeyResolver getPrimary;
    public final KeyResolver fallback;
    public final Function1 fallbackConfn;

    public FallbackResolver(KeyResolver some, KeyResolver some2, Function1 function1) {
        some.getClass();
        some2.getClass();
        getPrimary = some;
        fallback = some2;
        fallbackConfn = function1;
    }

    @Override
    public final Resolution resolve(String string) {
        string.getClass();
        Resolution some = fallback.resolve(string);
        if (some != null) {
            return new dramerex.q32(some, this);
        }
        KeyResolver subPrimary = getPrimary;
        if (subPrimary.resolve(string) != null) {
            return subPrimary.resolve(string);
        }
        return null;
    }
}
