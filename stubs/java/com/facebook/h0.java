// Stand-in for the Facebook SDK (not served here; the app never starts it), under the renamed
// name the tree uses; only the members called.
// HttpMethod.
package com.facebook;

public enum h0 {
    GET,
    POST,
    DELETE
}
