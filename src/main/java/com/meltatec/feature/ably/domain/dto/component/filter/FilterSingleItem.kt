/*
 * Filter choice with display text, an optional description and a query value, made Parcelable by
 * hand so Android can write it to and rebuild it from a Parcel.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterSingleItem(
    val text: String,
    val description: String? = null,
    val queryValue: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSingleItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order must match the read order in createFromParcel: text, description, then
        // queryValue.
        dest.writeString(text)
        dest.writeString(description)
        dest.writeString(queryValue)
    }

    class Creator : Parcelable.Creator<FilterSingleItem> {
        override fun createFromParcel(parcel: Parcel): FilterSingleItem {
            return FilterSingleItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterSingleItem?> {
            return arrayOfNulls(size)
        }
    }
}
