// Stand-in for the Facebook SDK (not served here; the app never starts it), under the renamed
// name the tree uses; only the members called.
// GraphRequest: keeps its parts; it is never executed here.
package com.facebook;

import android.os.Bundle;

import com.facebook.internal.n0;

public class d0 {
    public final c accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final h0 httpMethod;
    public final n0 callback;

    public d0(c accessToken, String graphPath, Bundle parameters, h0 httpMethod, n0 callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }
}
