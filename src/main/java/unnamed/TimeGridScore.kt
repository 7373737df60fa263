package unnamed

import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Scores a subdivision (steps per quarter note) for notes placed by time: the mean distance, in
 * steps, from each sounding note (pitch above 0, not before the start) to the nearest step of that
 * subdivision, for a quarter note lasting quarterMs. Lower is better; 0 means every note sits on
 * the grid.
 */
class TimeGridScore(
    private val quarterMs: Double,
    private val notes: List<TabNote>
) : (Int) -> Double {

    override fun invoke(subdivision: Int): Double {
        val times = notes.filter { it.getNote() > 0 && it.getTime() >= 0.0 }.map { it.getTime() }
        if (times.isEmpty()) return 0.0
        val msPerStep = quarterMs / subdivision
        return times.sumOf { time ->
            abs(time - (time / msPerStep).roundToLong() * msPerStep) / msPerStep
        } / times.size
    }
}
