// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The achievements client: without a signed-in player there is no achievements screen. */
public final class AchievementsClient {
    public Task<Intent> getAchievementsIntent() {
        return Tasks.forException(new IllegalStateException("Play Games: not signed in"));
    }
}
