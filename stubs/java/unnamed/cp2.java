// Stand-in for Firebase Messaging's wake lock holder (renamed; the served class is not public):
// completing a wakeful intent; no wake lock is taken here, so there is nothing to release.
package unnamed;

import android.content.Intent;

public final class cp2 {
    private cp2() {
    }

    public static void e(Intent intent) {
    }
}
