package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One voice of the sequencer: a row of the grid with the sample it plays. Built-in voices are the
 * kit's pad sounds (id = the pad's LessonStatus id, path under sfx/); a loop or an imported beat
 * brings its own samples (path relative to sequencer_loops/, or an absolute file). midiNote and
 * variant tie a voice to a lesson note: voices with the same midiNote are variants of one sound.
 * noteOverride, when set, is the pitch a lesson made from the grid writes for this row.
 */
data class Instrument(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val displayName: String,
    @SerializedName("path") val path: String,
    @SerializedName("midiNote") val midiNote: Int?,
    @SerializedName("variant") val variant: Int?,
    @SerializedName("noteOverride") val noteOverride: Int?
) {

    /** The lesson pitch of this row when no override is set: its midi note, else its id. */
    val defaultNote: Int
        get() = midiNote ?: id

    companion object {
        @JvmStatic
        fun withPath(instrument: Instrument, path: String): Instrument = instrument.copy(path = path)
    }
}
