package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A lesson (the code also calls it a kit): as the lesson server lists it, and as it is stored in
 * downloaded_lessons/<id>/<id>.json. Tags are one text, separated by "#" ("Beginner#Congas").
 * A premium lesson that is not custom is a "pro" lesson, locked until unlocked; a premium custom
 * lesson is one the player made. A standalone lesson is outside the course and adds nothing to
 * its progress. An internal lesson carries its notes; the others keep them in the notes.json
 * that notesPath names. Ids -1 and -2 are no lessons: the list's header row and its "create" tile.
 */
data class KitInfo @JvmOverloads constructor(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("level") val level: Int = 1,
    @SerializedName("tags") val tags: String = "",
    @SerializedName("downloads") val downloads: Int = 0,
    @SerializedName("play_count") val playCount: Int = 0,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("image") val imageName: String = "",
    @SerializedName("resource") val resourceName: String = "",
    @SerializedName("bpm") val bpm: Double? = null,
    @SerializedName("pads") val padCount: Int? = null,
    @SerializedName("low_note") val lowNote: Int = 0,
    @SerializedName("high_note") val highNote: Int = 0,
    // A stored lesson file keeps an empty list.
    @SerializedName("notes") val notes: ArrayList<TabNote>? = null,
    @SerializedName("path") val notesPath: String? = null,
    @SerializedName("internal") @JvmField val internal: Boolean = false,
    @SerializedName("standalone") val isStandalone: Boolean = false,
    @SerializedName("premium") val isPremium: Boolean = false,
    @SerializedName("custom") val isCustom: Boolean = false,
) : Serializable {

    companion object {
        @JvmStatic
        fun copyWithNotes(lesson: KitInfo, notes: ArrayList<TabNote>?): KitInfo = lesson.copy(notes = notes)
    }
}
