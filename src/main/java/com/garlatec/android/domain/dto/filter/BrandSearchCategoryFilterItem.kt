/*
 * Holds a named category with an optional parent name, an optional thumbnail and nested child
 * categories. It writes the whole tree to a Parcel and reads it back in the same order.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class BrandSearchCategoryFilterItem(
    override val name: String = "",
    override val sno: Long = -1L,
    val parentName: String? = null,
    val thumbnail: String? = null,
    val childCategories: List<BrandSearchCategoryFilterItem> = listOf()
) : FilterCategoryItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(sno)
        out.writeString(parentName)
        out.writeString(thumbnail)
        // The child count is written before the children so that createFromParcel knows how many
        // to read back.
        out.writeInt(childCategories.size)
        childCategories.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BrandSearchCategoryFilterItem> {
        override fun createFromParcel(parcel: Parcel): BrandSearchCategoryFilterItem {
            return BrandSearchCategoryFilterItem(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<BrandSearchCategoryFilterItem>().also { list ->
                    repeat(parcel.readInt()) {
                        // The recursive call reads each child's full subtree in the same
                        // depth-first order that writeToParcel wrote it.
                        list.add(createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<BrandSearchCategoryFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
