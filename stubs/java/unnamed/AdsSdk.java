// Stand-in for the next-gen Google Mobile Ads SDK (not served; the app never initializes it): its
// entry object, and the blocking wait its ad poll runs on (kotlinx runBlocking; an interrupted
// wait ends with no ad). Only what ShowAdLambda names.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class AdsSdk {
    public static final AdsSdk instance = new AdsSdk();

    private AdsSdk() {
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
