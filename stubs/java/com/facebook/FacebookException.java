// Stand-in for the Facebook SDK (not served here; the app never starts it), under the renamed
// name the tree uses; only the members called.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
