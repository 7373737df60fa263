// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The load of one ad into a view: it completes at once through the callback adapter. */
public final class j5 implements Function2 {
    public final aj1 component;
    public final com.facebook.internal.y callback;
    public final Object view;
    public final byte kind;

    public j5(aj1 component, com.facebook.internal.y callback, Object view, Continuation continuation, byte kind) {
        this.component = component;
        this.callback = callback;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.callback.onLoaded();
        return Unit.INSTANCE;
    }
}
