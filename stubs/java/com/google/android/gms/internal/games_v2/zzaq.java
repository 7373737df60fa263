// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// The games API caller: with no games service here, every call fails as the SDK fails for a player
// who is not signed in (SIGN_IN_REQUIRED).
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class zzaq {
    public final zzaw client;

    public zzaq(zzaw client) {
        this.client = client;
    }

    public Task a(Object call) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
