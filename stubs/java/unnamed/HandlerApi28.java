// Stand-in for androidx's HandlerCompat.Api28 (outside code, not in the tree): the async handler
// MultiTypeHolder's type 12 builds on API 28 and later.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    private HandlerApi28() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
