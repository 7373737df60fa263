// Stand-in for the TikTok events SDK's deep-link callback wrapper (not served; the app never
// initializes the SDK): ActionRunnable3 kind 5 hands it to TTAppEventLogger. Nothing in the app
// builds one.
package com.tiktok.appevents;

public final class DeeplinkCallbackWrapper {
}
