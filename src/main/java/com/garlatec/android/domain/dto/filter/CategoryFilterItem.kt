/*
 * Pairs a nullable name with a sno and parcels both, reading them back in the order they were
 * written.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class CategoryFilterItem(
    override val name: String?,
    override val sno: Long
) : FilterCategoryItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(sno)
    }

    companion object {
        /**
         * Gives a null name and sno -1, so getSnoWithoutAll on this item returns null.
         */
        fun default() = CategoryFilterItem(
            name = null,
            sno = -1
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryFilterItem> {
            override fun createFromParcel(parcel: Parcel): CategoryFilterItem {
                return CategoryFilterItem(
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<CategoryFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
