package unnamed

import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Scores a subdivision (steps per quarter note) for notes placed by MIDI ticks: the mean distance,
 * in steps, from each tick to the nearest step of that subdivision. A tick at most toleranceTicks
 * away from a step counts as on it (recorded timing is rarely exact). Lower is better; 0 means
 * every note sits on the grid.
 */
class TickGridScore(
    private val toleranceTicks: Int,
    private val ppq: Int,
    private val ticks: List<Long>
) : (Int) -> Double {

    override fun invoke(subdivision: Int): Double {
        if (ticks.isEmpty()) return 0.0
        val ticksPerStep = ppq.toDouble() / subdivision
        return ticks.sumOf { tick ->
            val nearest = (tick / ticksPerStep).roundToLong() * ticksPerStep
            val offset = abs(tick - nearest)
            if (offset <= toleranceTicks) 0.0 else offset / ticksPerStep
        } / ticks.size
    }
}
