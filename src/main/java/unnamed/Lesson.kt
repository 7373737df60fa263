package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A lesson as its lesson file describes it. Tags are one text, separated by "#"
 * ("Beginner#Congas").
 */
data class Lesson(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("tags") val tags: String = "",
)
