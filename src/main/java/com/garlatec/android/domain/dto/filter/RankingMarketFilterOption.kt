/*
 * Pairs a selected category with selected filter styles and carries them through a Parcel. The
 * category goes first, written by its own writer and read back through CategoryFilterItem.CREATOR,
 * followed by a style count and each style, so reads must follow the write order. isEmpty and
 * styleCount are derived in the class body, so they are recomputed on every construction and left
 * out of data class equality.
 */
package com.garlatec.android.domain.dto.filter

import android.os.Parcel
import android.os.Parcelable

data class RankingMarketFilterOption(
    val category: CategoryFilterItem,
    val selectedStyles: List<FilterStyle>,
) : Parcelable {
    /**
     * True only when the category sno is -1 and no style is selected; a real category or any
     * single style makes it false.
     */
    val isEmpty: Boolean = category.sno == -1L && selectedStyles.isEmpty()
    val styleCount: Int

    init {
        styleCount = selectedStyles.size
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingMarketFilterOption> =
            object : Parcelable.Creator<RankingMarketFilterOption> {
                override fun createFromParcel(parcel: Parcel): RankingMarketFilterOption {
                    val category = CategoryFilterItem.CREATOR.createFromParcel(parcel)
                    val selectedStylesSize = parcel.readInt()
                    val selectedStyle = mutableListOf<FilterStyle>()
                    repeat(selectedStylesSize) {
                        selectedStyle.add(FilterStyle.CREATOR.createFromParcel(parcel))
                    }
                    return RankingMarketFilterOption(
                        category = category,
                        selectedStyles = selectedStyle,
                    )
                }

                override fun newArray(size: Int): Array<RankingMarketFilterOption?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
        parcel.writeInt(selectedStyles.size)
        selectedStyles.forEach { style ->
            style.writeToParcel(parcel, flags)
        }
    }
}
