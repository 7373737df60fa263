package unnamed

/**
 * How a lesson is laid on the sequencer's grid: its tempo (rounded for the grid, exact for
 * playing), its time signature, the steps per beat, the total steps (whole measures) and where
 * each note falls (its step).
 */
data class LessonGrid(
    val bpm: Int,
    val exactBpm: Double,
    val beats: Int,
    val denominator: Int,
    val stepsPerBeat: Int,
    val totalSteps: Int,
    val stepOf: (TabNote) -> Int
)
