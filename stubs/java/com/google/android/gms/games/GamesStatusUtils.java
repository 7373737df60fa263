// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesStatusUtils {
    private GamesStatusUtils() {
    }

    /** A call the service refused: the task fails as sign-in required. */
    public static void a(TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.trySetException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
