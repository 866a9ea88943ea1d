/*
 * A style option with a name and a value, sent through a Parcel as two strings with name first and
 * read back in that order by CREATOR.
 */
package com.meltatec.feature.ably.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterStyle(
    val name: String,
    val value: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterStyle> = object : Parcelable.Creator<FilterStyle> {
            // Both fields are non-null, so each !! throws if the Parcel holds a null string at
            // that position.
            override fun createFromParcel(parcel: Parcel) = FilterStyle(
                name = parcel.readString()!!,
                value = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FilterStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
