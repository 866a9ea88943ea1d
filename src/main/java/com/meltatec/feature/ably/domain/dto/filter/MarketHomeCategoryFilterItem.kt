/*
 * Represents a category node with its nested subcategories and makes the whole tree Parcelable.
 * writeToParcel writes a node's own fields, then its child count, then each child depth-first, and
 * CREATOR reads them back in exactly that order.
 */
package com.meltatec.feature.ably.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class MarketHomeCategoryFilterItem(
    override val sno: Long,
    override val name: String?,
    val parentSno: Long,
    val goodsCount: Int,
    val subCategories: List<MarketHomeCategoryFilterItem>,
) : FilterCategoryItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketHomeCategoryFilterItem> =
            object : Parcelable.Creator<MarketHomeCategoryFilterItem> {
                override fun createFromParcel(parcel: Parcel): MarketHomeCategoryFilterItem = MarketHomeCategoryFilterItem(
                    sno = parcel.readLong(),
                    name = parcel.readString(),
                    parentSno = parcel.readLong(),
                    goodsCount = parcel.readInt(),
                    subCategories = List(size = parcel.readInt()) {
                        // Calling the same creator again reads one complete child subtree for each
                        // index, so children return in the order they were written.
                        createFromParcel(parcel)
                    },
                )

                override fun newArray(size: Int): Array<MarketHomeCategoryFilterItem?> {
                    return arrayOfNulls(size)
                }
            }

        fun default(): MarketHomeCategoryFilterItem {
            // Placeholder node: sno and parentSno are -1, goodsCount is 0 and there are no
            // subcategories.
            return MarketHomeCategoryFilterItem(-1, null, -1, 0, emptyList())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        dest.writeString(name)
        dest.writeLong(parentSno)
        dest.writeInt(goodsCount)
        // The count has to come before the children so the reader knows how many subtrees to read.
        // Changing the field order on either side breaks every later read.
        dest.writeInt(subCategories.size)
        subCategories.forEach { it.writeToParcel(dest, flags) }
    }
}
