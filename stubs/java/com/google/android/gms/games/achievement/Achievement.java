// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games.achievement;

public interface Achievement {
    int getType();

    int getState();

    /** The achievement id. */
    String e0();

    /** The achievement's name. */
    String getName();
}
