// Stand-in for the Pangle (ByteDance) ads SDK (not served; the app never starts it): only the
// members the app's merged classes name.
package com.bytedance.sdk.component.wuh.ez;

/** An HTTP call of the SDK. */
public interface wuh_2 {
}
