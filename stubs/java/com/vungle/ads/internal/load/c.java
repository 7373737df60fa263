// Stand-in for a Vungle (Liftoff) SDK internal (not served here; the app never initializes it):
// does nothing; only the members the app's merged classes call.
package com.vungle.ads.internal.load;

import java.io.File;

import com.vungle.ads.internal.downloader.l;

public class c {
    public static void a(File file, c owner, l request, i listener) {
    }

    public static void a(l request, i listener, c owner, com.vungle.ads.internal.downloader.c error) {
    }
}
