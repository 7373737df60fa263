// Stand-in for the Pangle (ByteDance) ads SDK (not served; the app never starts it): only the
// members the app's merged classes name.
package com.bytedance.sdk.component.wuh.ez;

import java.io.Closeable;

/** An HTTP response of the SDK: success flag (agm), status code (hxw), message (egr), body (da). */
public interface vu extends Closeable {
    boolean agm();

    int hxw();

    String egr();

    fvk da();
}
