/*
 * Holds an immutable snapshot of a sequencer pattern, and Gson's @SerializedName pins each
 * property to a fixed JSON key, so a Kotlin rename keeps the stored format. The last three fields
 * are nullable, so stored data without those keys still loads; the two lesson fields default to
 * null when built in Kotlin.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SequencerState(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("updatedAt") val updatedAt: Long,
    @SerializedName("bpm") val bpm: Int,
    @SerializedName("beatsPerBar") val beatsPerBar: Int,
    @SerializedName("stepsPerBeat") val stepsPerBeat: Int,
    @SerializedName("stepsPerRow") val stepsPerRow: Int,
    @SerializedName("matrix") val matrix: List<List<Boolean>>,
    @SerializedName("instrumentsEnabled") val instrumentsEnabled: List<Boolean>,
    @SerializedName("instrumentNames") val instrumentNames: List<Instrument>,
    @SerializedName("generalVolume") val generalVolume: Int,
    @SerializedName("mixerData") val mixerData: List<AudioSettings>,
    @SerializedName("instrumentsVisible") val instrumentsVisible: List<Boolean>?,
    @SerializedName("lessonBeatUnitDenominator") val lessonBeatUnitDenominator: Int? = null,
    @SerializedName("lessonBpm") val lessonBpm: Double? = null
)
