// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games;

public final class AuthenticationResult {
    /** Whether the player is authenticated. */
    public final boolean a;

    public AuthenticationResult(boolean authenticated) {
        this.a = authenticated;
    }
}
