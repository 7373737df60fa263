// Stand-in for a Vungle (Liftoff) SDK internal (not served here; the app never initializes it):
// does nothing; only the members the app's merged classes call.
package com.vungle.ads.internal.downloader;

public class c {
}
