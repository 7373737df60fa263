/*
 * Waits on a tracker's constraint states for one task spec and returns the reason carried by the
 * first matching state.
 */
package unnamed

import kotlinx.coroutines.flow.first

object ConstraintTrackingUtils {
    val TAG = LogTags.withPrefix("ConstraintTrkngWrkr")

    suspend fun awaitReason(tracker: ConstraintsTracker, spec: TaskSpec): Int {
        val states = tracker.track(spec)
        val action = InputQueueRemovalResolver(spec, null, 3)
        val observed = ActionFlow(states, action)
        return (FilteringFlow(observed, 0).first() as UnmetState).reason
    }
}
