// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never starts
// it): only the members the app's merged classes name.
package dramerex;

import android.net.Uri;

import java.util.Map;

/** An HTTP request the SDK sends: uri, verb, headers, body (null when none). */
public final class ua1 {
    public final Uri a;
    public final String b;
    public final Map c;
    public final byte[] d;

    public ua1(Uri uri, String verb, Map headers, byte[] body) {
        this.a = uri;
        this.b = verb;
        this.c = headers;
        this.d = body;
    }
}
