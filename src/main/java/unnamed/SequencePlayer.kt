package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LessonManager.run() {
    try {
        val count = scoreData.size

        // getNoteType gives a note's offset in ms from start, and getNoteHeight the pitch; pitch 0
        // is a rest and plays nothing.
        var waitTime = getNoteType(0)
        var index = getNoteHeight(0)
        val startTime = currentTimeMillis()
        var idx = 0

        // Busy-waits until each note's time offset from the start is reached
        while (true) {
            // Clearing busy from elsewhere stops playback at the next loop turn.
            if (busy) {
                if (currentTimeMillis() - startTime >= waitTime) {
                    if (index != 0) {
                        val event = NoteEvent(index)
                        withContext(Dispatchers.Main) { playNote(event) }
                    }
                    // After the last note busy is cleared and the loop falls to the end branch.
                    if (++idx >= count) {
                        busy = false
                        continue
                    }
                    waitTime = getNoteType(idx)
                    index = getNoteHeight(idx)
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
