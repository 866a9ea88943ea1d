/*
 * A Parcelable name and value pair. Unlike FilterOption, it keeps the generated data-class
 * equality and hashing over both fields.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterStyle(
    val name: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes name before value, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<FilterStyle> {
        override fun createFromParcel(parcel: Parcel): FilterStyle {
            // Both strings are asserted non-null, matching the two non-null fields that
            // writeToParcel writes.
            return FilterStyle(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterStyle?> {
            return arrayOfNulls(size)
        }
    }

}
