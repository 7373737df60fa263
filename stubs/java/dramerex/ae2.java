// Stand-in for the next-gen Google Mobile Ads SDK's network monitor (`dramerex`, not served; the app
// never initializes it): the context it registers its network callback with (ActionRunnable3 kind
// 19). Nothing in the app builds one.
package dramerex;

import android.content.Context;

public final class ae2 {
    public final Context a;

    public ae2(Context a) {
        this.a = a;
    }
}
