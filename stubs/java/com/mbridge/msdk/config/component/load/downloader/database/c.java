// Stand-in for a Mintegral SDK internal under the name the tree uses (Mintegral is not served;
// the app never initializes it): does nothing.
package com.mbridge.msdk.config.component.load.downloader.database;

public class c {
    public interface a {
        void a(b record);
    }
}
