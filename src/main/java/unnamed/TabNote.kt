/*
 * A note in a tab with optional timing data, read and written by Gson under the serialized names
 * and passed between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. Each nullable field is preceded by an int flag, 0 for
 * null and 1 for present. Each list also carries its size before its elements.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class TabNote(
    @SerializedName("time") private var time: Double,
    @SerializedName("note") private var note: Int,
    @SerializedName("fret") private var fret: Int,
    @SerializedName("tick") private var tick: Long?,
    @SerializedName("ppq") private var ppq: Int?,
    @SerializedName("stepsPerBeat") private var stepsPerBeat: Int?,
    @SerializedName("tempoMap") private var tempoMap: ArrayList<TempoPoint>?,
    @SerializedName("meterMap") private var meterMap: ArrayList<TimeSignature>?,
    @SerializedName("durationTicks") private var durationTicks: Long?
) : Parcelable {

    /**
     * Sets fret to 0 and leaves ppq, steps per beat, both maps and durationTicks null.
     */
    constructor(time: Double, note: Int, tick: Long?) : this(
        time, note, 0, tick, null, null, null, null, null
    )

    fun getTime(): Double = this.time

    fun getNote(): Int = note

    fun getFret(): Int = fret

    fun getTick(): Long? = tick

    fun getPpq(): Int? = ppq

    fun getStepsPerBeat(): Int? = stepsPerBeat

    fun getTempoMap(): ArrayList<TempoPoint>? = tempoMap

    fun getMeterMap(): ArrayList<TimeSignature>? = meterMap

    fun setTempoMap(mapa: ArrayList<TempoPoint>?) {
        this.tempoMap = mapa
    }

    fun setStepsPerBeat(spb: Int?) {
        this.stepsPerBeat = spb
    }

    fun setMeterMap(meterMap: ArrayList<TimeSignature>?) {
        this.meterMap = meterMap
    }

    fun clearTick() {
        this.tick = null
    }

    /**
     * Unlike clearTick, this sets ppq to 480 instead of clearing it to null.
     */
    fun resetPpq() {
        this.ppq = 480
    }

    fun resetTime() {
        this.time = 0.0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(time)
        dest.writeInt(note)
        dest.writeInt(fret)
        // Example: tick = 960 writes 1 then 960, while tick = null writes only 0.
        if (tick == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeLong(tick!!)
        }
        if (ppq == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(ppq!!)
        }
        if (stepsPerBeat == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(stepsPerBeat!!)
        }
        // Each list is written as flag, size and then each element's own writeToParcel output.
        // TempoPoint(src) and TimeSignature(src) on the read side must consume exactly what those
        // calls write.
        if (tempoMap == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(tempoMap!!.size)
            tempoMap!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (meterMap == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(meterMap!!.size)
            meterMap!!.forEach { it.writeToParcel(dest, flags) }
        }
        // This class gives durationTicks no accessor, so it is carried only through Gson and the
        // parcel round trip.
        if (durationTicks == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeLong(durationTicks!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabNote> = object : Parcelable.Creator<TabNote> {
            override fun createFromParcel(src: Parcel): TabNote {
                val time = src.readDouble()
                val note = src.readInt()
                val fret = src.readInt()
                val tick = if (src.readInt() != 0) src.readLong() else null
                val ppq = if (src.readInt() != 0) src.readInt() else null
                val stepsPerBeat = if (src.readInt() != 0) src.readInt() else null
                val tempo = if (src.readInt() != 0) {
                    // buildList yields a read-only list, so the constructor call below copies it
                    // into an ArrayList.
                    val n = src.readInt(); buildList<TempoPoint>(n) { repeat(n) { add(TempoPoint(src)) } }
                } else null
                val meter = if (src.readInt() != 0) {
                    val n = src.readInt(); buildList<TimeSignature>(n) { repeat(n) { add(TimeSignature(src)) } }
                } else null
                val duration = if (src.readInt() != 0) src.readLong() else null
                return TabNote(
                    time, note, fret, tick, ppq, stepsPerBeat,
                    tempo?.let { ArrayList(it) }, meter?.let { ArrayList(it) }, duration
                )
            }

            override fun newArray(size: Int): Array<TabNote?> = arrayOfNulls(size)
        }
    }
}
