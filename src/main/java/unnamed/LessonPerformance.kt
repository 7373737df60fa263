package unnamed

import java.io.Serializable

/**
 * A finished lesson run, as the score screen gets it: the score in percent (0..100), the stars
 * (0..5), the scored hits, the longest run of hits, the mistakes, the hit rate and the average
 * timing accuracy (both percent), and each scored hit's precision. A replay shows and saves no
 * score and does not count for the daily lesson.
 */
class LessonPerformance(
    @JvmField val score: Float,
    @JvmField val stars: Int,
    @JvmField val hits: Int,
    @JvmField val streak: Int,
    @JvmField val errors: Int,
    @JvmField val accuracy: Float,
    @JvmField val precision: Float,
    @JvmField val resultData: ArrayList<*>?
) : Serializable {

    @JvmField
    var isReplay: Boolean = false
}
