/*
 * Holds a market home category with its goods count and a tree of nested subcategories, and
 * flattens that tree into a Parcel. writeToParcel writes a node's fields, then its child count,
 * then each child the same way, depth first. CREATOR reads in the identical order and recurses
 * once per child, so the two methods must change together.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class MarketHomeCategoryFilterItem(
    override val sno: Long,
    override val name: String?,
    val parentSno: Long,
    val goodsCount: Int,
    val subCategories: List<MarketHomeCategoryFilterItem>,
) : FilterCategoryItem {
    companion object {
        /**
         * Sentinel item with sno and parentSno of -1, no name, zero goods and no children.
         */
        fun default() =
            MarketHomeCategoryFilterItem(
                sno = -1,
                name = null,
                parentSno = -1,
                goodsCount = 0,
                subCategories = emptyList(),
            )

        @JvmField
        val CREATOR: Parcelable.Creator<MarketHomeCategoryFilterItem> =
            object : Parcelable.Creator<MarketHomeCategoryFilterItem> {
                override fun createFromParcel(parcel: Parcel): MarketHomeCategoryFilterItem {
                    val sno = parcel.readLong()
                    val name = parcel.readString()
                    val parentSno = parcel.readLong()
                    val goodsCount = parcel.readInt()
                    // The count written before the children tells how many recursive reads follow.
                    // For a root with two leaf children, the stream is: root fields, 2, first
                    // child fields, 0, second child fields, 0.
                    val subCategoriesSize = parcel.readInt()
                    val subCategories = mutableListOf<MarketHomeCategoryFilterItem>()
                    repeat(subCategoriesSize) {
                        subCategories.add(createFromParcel(parcel))
                    }
                    return MarketHomeCategoryFilterItem(
                        sno = sno,
                        name = name,
                        parentSno = parentSno,
                        goodsCount = goodsCount,
                        subCategories = subCategories,
                    )
                }

                override fun newArray(size: Int): Array<MarketHomeCategoryFilterItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sno)
        parcel.writeString(name)
        parcel.writeLong(parentSno)
        parcel.writeInt(goodsCount)
        parcel.writeInt(subCategories.size)

        subCategories.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }
}
