// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): the
// session data store whose file task ActionRunnable3 kind 24 runs. The app has no Vungle session
// file, so the task does nothing.
package com.vungle.ads.internal.session;

import java.io.File;

public class b {
    public static void b(File file) {
    }
}
