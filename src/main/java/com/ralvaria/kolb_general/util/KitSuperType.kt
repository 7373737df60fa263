/*
 * Holds a kit's id, name, thumbnail path, flags and zip URL and makes it Parcelable; writeToParcel
 * writes the six fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.ralvaria.kolb_general.util

import android.os.Parcel
import android.os.Parcelable

open class KitSuperType(
    open val id: Int,
    open val name: String?,
    val thumbPath: String?,
    open var isDownloaded: Boolean?,
    open val urlKitZip: String?,
    var isInternalKit: Boolean?,
) : Parcelable {
    /**
     * The Boolean flags use readValue, so a null written by writeValue comes back as null, not
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(thumbPath)
        parcel.writeValue(isDownloaded)
        parcel.writeString(urlKitZip)
        parcel.writeValue(isInternalKit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KitSuperType> {
        override fun createFromParcel(parcel: Parcel): KitSuperType {
            return KitSuperType(parcel)
        }

        override fun newArray(size: Int): Array<KitSuperType?> {
            return arrayOfNulls(size)
        }
    }
}
