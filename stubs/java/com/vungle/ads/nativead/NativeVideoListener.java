// Stand-in for the Vungle (Liftoff) ads SDK (not served): the app never initializes Vungle; only
// the members the app's code names.
package com.vungle.ads.nativead;

/** Video events of a native ad. */
public interface NativeVideoListener {
    void onVideoEnd();

    void onVideoMute();

    void onVideoPause();

    void onVideoPlay();

    void onVideoUnmute();
}
