package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A meter change of a lesson's meter map: from this tick on a bar holds numerator beats of
 * 1/denominator notes (4/4 by default). It travels in a TabNote's parcel, so the field order here
 * is the order TabNote reads it back.
 */
data class TimeSignature(
    @SerializedName("numerator") val numerator: Int,
    @SerializedName("denominator") val denominator: Int,
    @SerializedName("tick") val tick: Long
) : Parcelable {

    constructor(src: Parcel) : this(src.readInt(), src.readInt(), src.readLong())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numerator)
        dest.writeInt(denominator)
        dest.writeLong(tick)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSignature> = object : Parcelable.Creator<TimeSignature> {
            override fun createFromParcel(src: Parcel): TimeSignature = TimeSignature(src)

            override fun newArray(size: Int): Array<TimeSignature?> = arrayOfNulls(size)
        }
    }
}
