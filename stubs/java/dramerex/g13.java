// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never starts
// it): only the members the app's merged classes name.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The SDK's coroutine that hands its events to a block; with no SDK running there are none. */
public final class g13 implements Function2 {
    public final wo source;
    public final Function2 block;
    public final byte kind;

    public g13(wo source, Function2 block, Continuation continuation, byte kind) {
        this.source = source;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
