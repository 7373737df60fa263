// Stand-in for an InMobi SDK internal (InMobi is not served; the app never initializes it): does
// nothing.
package com.inmobi.media;

public final class f60 {
    private f60() {
    }

    public static void c() {
    }
}
