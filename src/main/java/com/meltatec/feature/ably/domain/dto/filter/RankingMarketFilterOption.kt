/*
 * Pairs a category with the styles chosen for it and makes the pair Parcelable. The category is
 * written first through its own writeToParcel, followed by the style count and then each style,
 * and CREATOR reads them back in that order.
 */
package com.meltatec.feature.ably.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class RankingMarketFilterOption(
    val category: CategoryFilterItem,
    val selectedStyles: List<FilterStyle>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingMarketFilterOption> =
            object : Parcelable.Creator<RankingMarketFilterOption> {
                override fun createFromParcel(parcel: Parcel) = RankingMarketFilterOption(
                    category = CategoryFilterItem.CREATOR.createFromParcel(parcel),
                    selectedStyles = List(size = parcel.readInt()) {
                        FilterStyle.CREATOR.createFromParcel(parcel)
                    },
                )

                override fun newArray(size: Int): Array<RankingMarketFilterOption?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Set once at construction. It is true only when the category's sno is the -1 sentinel and no
     * style is selected.
     */
    val isEmpty: Boolean = category.sno == -1L && selectedStyles.isEmpty()

    /**
     * Also fixed at construction from the size of the list.
     */
    val styleCount: Int = selectedStyles.size

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        category.writeToParcel(dest, flags)
        dest.writeInt(selectedStyles.size)
        selectedStyles.forEach { it.writeToParcel(dest, flags) }
    }
}
