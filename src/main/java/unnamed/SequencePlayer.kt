package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The coroutine block that plays a lesson's notes on the main screen (DailyLessonTask launches it). */
class SequencePlayer(private val manager: AbstractLessonManager, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.run()
}

suspend fun AbstractLessonManager.run() {
    try {
        val count = notes.size

        // getNoteHeight gives a note's offset in ms from start, and getNoteType the pitch (its pad
        // sound id); pitch 0 is a rest and plays nothing.
        var waitTime = getNoteHeight(0)
        var index = getNoteType(0)
        val startTime = currentTimeMillis()
        var idx = 0

        // Busy-waits until each note's time offset from the start is reached
        while (true) {
            // Clearing busy from elsewhere stops playback at the next loop turn.
            if (busy) {
                if (currentTimeMillis() - startTime >= waitTime) {
                    if (index != 0) {
                        val event = Ref.ObjectRef<LessonRecord>()
                        event.element = LessonRecord(index)
                        // ActionSuspendLambda kind 1 plays the note's pad on the main screen.
                        @Suppress("UNCHECKED_CAST")
                        withContext(Dispatchers.Main, ActionSuspendLambda(this, event, null, 1) as suspend CoroutineScope.() -> Any?)
                    }
                    // After the last note busy is cleared and the loop falls to the end branch.
                    if (++idx >= count) {
                        busy = false
                        continue
                    }
                    waitTime = getNoteHeight(idx)
                    index = getNoteType(idx)
                }
                continue
            }
            // The UI refresh happens only when loaded is set, after playback ends or is stopped.
            if (loaded) {
                withContext(Dispatchers.Main) { updateActivityUi() }
            }
            break
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // busy is always cleared, even after an exception.
        busy = false
    }
}
