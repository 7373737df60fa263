package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A tempo change of a lesson's tempo map: from this tick on the lesson plays at bpm. It travels in
 * a TabNote's parcel, so the field order here is the order TabNote reads it back.
 */
data class TempoPoint(
    @SerializedName("tick") val tick: Long,
    @SerializedName("bpm") val bpm: Double
) : Parcelable {

    constructor(src: Parcel) : this(src.readLong(), src.readDouble())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tick)
        dest.writeDouble(bpm)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TempoPoint> = object : Parcelable.Creator<TempoPoint> {
            override fun createFromParcel(src: Parcel): TempoPoint = TempoPoint(src)

            override fun newArray(size: Int): Array<TempoPoint?> = arrayOfNulls(size)
        }
    }
}
