// Stand-in for the Pangle (ByteDance) ads SDK (not served; the app never starts it): only the
// members the app's merged classes name.
package com.bytedance.sdk.component.wuh.ez;

import java.io.Closeable;
import java.io.InputStream;

/** An HTTP response body of the SDK: its length (ez) and its stream (hxw). */
public interface fvk extends Closeable {
    long ez();

    InputStream hxw();
}
