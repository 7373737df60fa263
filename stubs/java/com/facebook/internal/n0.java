// Stand-in for the Facebook SDK (not served here; the app never starts it), under the renamed
// name the tree uses; only the members called.
// A Graph request callback.
package com.facebook.internal;

public interface n0 {
}
