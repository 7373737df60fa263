// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

/** A games API call: submits itself through the given GoogleApi. */
public interface zzap {
    Task c(GoogleApi googleApi);
}
