/*
 * Value holder that groups an activity, a list of callbacks and an optional achievement-progress
 * pair, with equality, hashing and text built from all three.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SyncRequest {
    public final Pair achievementProgress;
    public final Activity activity;
    public final List callbacks;

    public SyncRequest(Activity activity, List callbacks, Pair achievementProgress) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.achievementProgress = achievementProgress;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof SyncRequest && this.activity.equals(((SyncRequest)other).activity) && this.callbacks.equals(((SyncRequest)other).callbacks)) {
                // Only the pair is compared null-safely; a null activity or list would throw here
                // instead.
                return Intrinsics.areEqual(this.achievementProgress, ((SyncRequest)other).achievementProgress);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 chain where a null progress adds 0; for example, hashes 1, 2 and
        // null give (1*31+2)*31 = 1023.
        int hash = (this.activity.hashCode() * 0x1F + this.callbacks.hashCode()) * 0x1F;
        Pair progress = this.achievementProgress;
        return hash + (progress == null ? 0 : progress.hashCode());
    }

    @Override
    public final String toString() {
        return "SyncRequest(activity=" + this.activity + ", callbacks=" + this.callbacks + ", achievementProgress=" + this.achievementProgress + ")";
    }
}
