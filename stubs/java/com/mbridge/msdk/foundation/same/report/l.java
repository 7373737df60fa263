// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing; only the members the app's merged classes call.
// A report session: keeps only its key; nothing is reported.
package com.mbridge.msdk.foundation.same.report;

public class l {
    public final String key;

    l(String key) {
        this.key = key;
    }

    public static class b {
        private final String key;

        public b(String key) {
            this.key = key;
        }

        public l a() {
            return new l(key);
        }
    }
}
