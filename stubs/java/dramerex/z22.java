// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: the handler of a download the user is asked to allow. The
// app never builds one, so nothing downloads.
package dramerex;

import kotlin.text.Regex;

public class z22 {
    /** The SDK's path splitter (the app reads it only to load the class). */
    public static final Regex i = new Regex("/");

    /** Ends the request with the reason; nothing was started, so nothing is to stop. */
    public void a(String reason, d61 request, boolean allowed) {
    }
}
