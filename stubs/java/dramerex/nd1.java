// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The loader's coroutine that runs one load task. */
public final class nd1 implements Function2 {
    public final dp1 loader;
    public final Function2 task;
    public final byte kind;

    public nd1(dp1 loader, Function2 task, Continuation continuation, byte kind) {
        this.loader = loader;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return this.task.invoke(scope, continuation);
    }
}
