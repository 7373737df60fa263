// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesSignInClient {
    /** isAuthenticated: answers signed out. */
    public Task<AuthenticationResult> K() {
        return Tasks.forResult(new AuthenticationResult(false));
    }

    /** signIn: there is no Play Games account here, so the player stays signed out. */
    public Task<AuthenticationResult> signIn() {
        return Tasks.forResult(new AuthenticationResult(false));
    }
}
