package unnamed

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity

/**
 * Plays kit sound number sound (a LessonStatus id: the score screen's stars use 1 to 5) at the
 * volume (0 silent, 1 full); nothing once the score screen is closing, nor for a rest (0).
 * AdDelayCoroutine's kind 1 (a star's pop, StarAnimationListener) runs it on the IO pool.
 */
fun updateLessonScore(sound: Int, activity: LessonScoreActivity, volume: Float) {
    if (activity.isFinishing) return
    val status = LessonStatus.fromId(sound) ?: return
    KitSounds.instance.play(status, volume.toDouble())
}
