/*
 * Carries one option attribute, a number and its text, through Android parcels. The CREATOR must
 * read the fields in the same order that writeToParcel writes them.
 */
package com.garlatec.android.domain.dto.review

import android.os.Parcel
import android.os.Parcelable

data class OptionAttributeForReviewFilter(
    val sno: Long,
    val value: String,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OptionAttributeForReviewFilter> {
        override fun createFromParcel(parcel: Parcel): OptionAttributeForReviewFilter {
            return OptionAttributeForReviewFilter(
                sno = parcel.readLong(),
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OptionAttributeForReviewFilter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order is the long first, then the string. The string is read back with a non-null
     * assertion, so value must never be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sno)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
