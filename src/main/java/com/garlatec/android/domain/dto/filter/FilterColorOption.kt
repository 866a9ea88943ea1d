/*
 * Holds a named colour option with an image URL and a count, and parcels those three fields in
 * order. Two options count as equal when their names match.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterColorOption(
    val name: String,
    val imageUrl: String,
    val count: Int
) : Parcelable {

    /**
     * Equality ignores imageUrl and count, so two options both named Red, with counts 3 and 7, are
     * equal and collapse into one entry in a set.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FilterColorOption) other.name == name else false
    }

    /**
     * Hashes only the name, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "FilterColorOption(name=$name, imageUrl=$imageUrl, count=$count)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<FilterColorOption> {
        override fun createFromParcel(parcel: Parcel): FilterColorOption {
            return FilterColorOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FilterColorOption?> {
            return arrayOfNulls(size)
        }
    }
}
