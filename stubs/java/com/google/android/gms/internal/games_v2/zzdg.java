// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.games.GamesSignInClient;

/** The games client; its field a is the sign-in client. */
public final class zzdg {
    public final GamesSignInClient a = new GamesSignInClient();
}
