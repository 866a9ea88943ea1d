/*
 * Holds a name and an optional value as a parcelable pair. The companion object, named CREATOR,
 * rebuilds instances by reading both strings in the order writeToParcel wrote them.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class AgeTag(
    val name: String,
    val value: String?,
) : Parcelable {
    /**
     * The value may come back null, but the name must not, because !! throws on a null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgeTag> {
        override fun createFromParcel(parcel: Parcel): AgeTag {
            return AgeTag(parcel)
        }

        override fun newArray(size: Int): Array<AgeTag?> {
            return arrayOfNulls(size)
        }
    }
}
