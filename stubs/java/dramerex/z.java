// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): the suspend block of one ad request job of a request source (em2), which
// OpenSequencerContinuation kind 1 launches. There are no ads to request, so it completes at once.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class z implements Function2<Object, Object, Object> {
    public final em2 source;

    public z(em2 source, Continuation continuation, byte kind) {
        this.source = source;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
