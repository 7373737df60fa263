/*
 * Holds one player's saved progress under Gson SerializedName keys: completed lesson, loop,
 * sequencer and kit ids, active-day and daily-lesson streak data, preferences and per-event
 * counters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments; updatedAtMillis
 * defaults to the clock reading taken when the object is constructed.
 */
data class ProgressData(
    @SerializedName("version") val version: Int = 1,
    @SerializedName("playerId") val playerId: String = "",
    @SerializedName("lessonIds") val lessonIds: List<Int> = emptyList(),
    @SerializedName("loopIds") val loopIds: List<Int> = emptyList(),
    @SerializedName("sequencerIds") val sequencerIds: List<String> = emptyList(),
    @SerializedName("kitDownloadIds") val kitDownloadIds: List<String> = emptyList(),
    @SerializedName("activeDayCount") val activeDayCount: Int = 0,
    @SerializedName("lastActiveDay") val lastActiveDay: String = "",
    @SerializedName("activeDayDates") val activeDayDates: List<String> = emptyList(),
    @SerializedName("dailyLessonCurrentStreak") val dailyLessonCurrentStreak: Int = 0,
    @SerializedName("dailyLessonBestStreak") val dailyLessonBestStreak: Int = 0,
    @SerializedName("dailyLessonLastCompletionDate") val dailyLessonLastCompletionDate: String = "",
    @SerializedName("dailyLessonStreakStartDate") val dailyLessonStreakStartDate: String = "",
    @SerializedName("preferences") val preferences: PreferencesData? = null,
    @SerializedName("updatedAtMillis") val updatedAtMillis: Long = DateProvider.currentTimeMillis(),
    @SerializedName("eventCounters") val eventCounters: Map<String, EventCounter> = emptyMap(),
) {
    /**
     * Data-class copy: only playerId and the timestamp change, and the lists and map are shared
     * with the original rather than cloned.
     */
    fun copyWith(playerId: String, updatedAtMillis: Long) = copy(
        playerId = playerId,
        updatedAtMillis = updatedAtMillis,
    )
}
