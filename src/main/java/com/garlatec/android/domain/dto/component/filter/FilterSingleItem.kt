/*
 * Parcelable pair of text and an optional query value, serialized by hand field by field.
 */
package com.garlatec.android.domain.dto.component.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterSingleItem(
    val text: String,
    val queryValue: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written fields must match the read order in createFromParcel: text first, then
        // queryValue.
        out.writeString(text)
        out.writeString(queryValue)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field that Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSingleItem> = object : Parcelable.Creator<FilterSingleItem> {
            override fun createFromParcel(parcel: Parcel) = FilterSingleItem(
                text = parcel.readString()!!,
                queryValue = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<FilterSingleItem>(size)
        }
    }
}
