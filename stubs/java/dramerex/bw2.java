// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): the suspend block that polls a preloaded ad of a unit from the loader. Nothing
// is preloaded here, so it answers no ad (null).
package dramerex;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class bw2 implements Function2<Object, Continuation<? super km1>, Object> {
    public final vx2 loader;
    public final String adUnitId;

    public bw2(vx2 loader, String adUnitId, Continuation continuation, byte kind) {
        this.loader = loader;
        this.adUnitId = adUnitId;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super km1> continuation) {
        return null;
    }
}
