// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games;

import com.google.android.gms.internal.games_v2.zzdg;

public final class PlayGames {
    private static final zzdg CLIENT = new zzdg();

    private PlayGames() {
    }

    public static zzdg a() {
        return CLIENT;
    }

    public static AchievementsClient getAchievementsClient(android.app.Activity activity) {
        return new AchievementsClient();
    }

    public static SnapshotsClient getSnapshotsClient(android.content.Context context) {
        return new SnapshotsClient();
    }
}
