/*
 * A category filter entry that writes itself to a Parcel as a nullable string and then a long, and
 * is rebuilt by CREATOR reading the same two values in the same order.
 */
package com.meltatec.feature.ably.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class CategoryFilterItem(
    override val name: String?,
    override val sno: Long,
) : FilterCategoryItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(sno)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFilterItem> = object : Parcelable.Creator<CategoryFilterItem> {
            // The reads must follow the order used in writeToParcel: name first, then sno, and a
            // null name comes back as null.
            override fun createFromParcel(parcel: Parcel) = CategoryFilterItem(
                name = parcel.readString(),
                sno = parcel.readLong()
            )

            override fun newArray(size: Int): Array<CategoryFilterItem?> = arrayOfNulls(size)
        }

        /**
         * Builds the -1 entry, which snoWithoutAll turns into null.
         */
        fun default(): CategoryFilterItem {
            return CategoryFilterItem(
                name = null,
                sno = -1L,
            )
        }
    }
}
