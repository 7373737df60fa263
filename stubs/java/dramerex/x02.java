// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: the coroutine block that answers an operation request
// (z02) with a refusal. There is no SDK to answer, so it does nothing.
package dramerex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class x02 implements Function2<Object, Object, Object> {
    public x02(z02 handler, d61 request, String reason, Object continuation, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
