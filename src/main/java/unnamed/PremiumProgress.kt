package unnamed

import com.ralvaria.kolb_general.lessonscore.LessonProgressActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The course standing that the lesson progress screen shows: level is the average of the best
 * stars over the course's lessons, in whole stars, and percentageToNextStar the part of the next
 * star already reached (1.0 at Plus). totalLearned is the stars earned in all, requiredForMax the
 * stars the next level takes in all, requiredForMin the stars still missing to it.
 */
class StarProgress(
    val level: LessonLevel,
    val percentageToNextStar: Double,
    val totalLearned: Int,
    val requiredForMin: Int,
    val requiredForMax: Int,
)

/** The standing over the whole course (overall). */
class PremiumProgress(val overall: StarProgress)

/** A course's lessons (their ids) with their stored results: best stars (0..5) and the ids played with a score. */
class FamilyProgress(val lessonIds: Set<String>, val bestStars: Map<String, Int>, val scored: Set<String>)

/**
 * The course's stored results for the given lesson ids, read off the main thread
 * (ActionSuspendLambda kind 13 gives each lesson's best stars and the ids played with a score).
 */
@Suppress("UNCHECKED_CAST")
suspend fun LessonProgressActivity.getFamilyProgress(lessonIds: Set<String>): FamilyProgress {
    val (bestStars, scored) = withContext(Dispatchers.IO, ActionSuspendLambda(this, lessonIds, null, 13) as suspend CoroutineScope.() -> Pair<Map<String, Int>, Set<String>>)
    return FamilyProgress(lessonIds, bestStars, scored)
}

/**
 * The standing of a course: only the lessons played with a score count their stars. With 4
 * lessons holding 5, 3, 2 and 0 stars (10 of 20) the level is C (2.5 stars on average, 0.5 toward
 * the third): the next level takes 12 stars, 2 are missing. An empty course is E with nothing
 * reached.
 */
fun calculatePremiumProgress(family: FamilyProgress): PremiumProgress {
    val lessonCount = family.lessonIds.size
    var earned = 0
    for ((lessonId, stars) in family.bestStars) {
        if (lessonId in family.lessonIds && lessonId in family.scored) {
            earned += stars.coerceIn(0, 5)
        }
    }
    if (lessonCount == 0) {
        return PremiumProgress(StarProgress(LessonLevel.E, 0.0, 0, 0, 0))
    }
    val wholeStars = earned / lessonCount
    val level = LessonLevel.ofStars(wholeStars)
    if (level == LessonLevel.Plus) {
        return PremiumProgress(StarProgress(level, 1.0, earned, 0, lessonCount * 5))
    }
    val nextLevelStars = (wholeStars + 1) * lessonCount
    val toNext = (earned - wholeStars * lessonCount).toDouble() / lessonCount
    return PremiumProgress(StarProgress(level, toNext, earned, nextLevelStars - earned, nextLevelStars))
}
