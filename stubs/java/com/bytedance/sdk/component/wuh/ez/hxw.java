// Stand-in for the Pangle (ByteDance) ads SDK (not served; the app never starts it): only the
// members the app's merged classes name.
package com.bytedance.sdk.component.wuh.ez;

import java.io.IOException;

/** The SDK's HTTP callback: a failed call, or the call's response. */
public interface hxw {
    void ez(wuh_2 call, IOException error);

    void ez(wuh_2 call, vu response);
}
