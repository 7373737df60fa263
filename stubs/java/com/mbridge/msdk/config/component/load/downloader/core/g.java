// Stand-in for a Mintegral SDK internal under the name the tree uses (Mintegral is not served;
// the app never initializes it): does nothing.
package com.mbridge.msdk.config.component.load.downloader.core;

import com.mbridge.msdk.config.component.load.downloader.database.b;

import java.util.concurrent.CountDownLatch;

public class g {
    public static void b(g owner, CountDownLatch latch, b record) {
    }
}
