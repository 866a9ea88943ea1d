/*
 * Carries the display fields of one goods item as an Android Parcelable, so it can be passed
 * between components. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. The two nullable Long fields are
 * written as an int flag followed by the value. CREATOR exposes the Creator where Android's
 * Parcelable machinery expects it.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import android.os.Parcel
import android.os.Parcelable

data class GoodsFirstRendering(
    val coverImage: String?,
    val marketName: String?,
    val marketImage: String?,
    val goodsName: String?,
    val discountRate: Int,
    val originalPrice: Long?,
    val price: Long?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coverImage)
        dest.writeString(marketName)
        dest.writeString(marketImage)
        dest.writeString(goodsName)
        dest.writeInt(discountRate)
        // A null Long writes only 0. A present value writes 1 and then the long, so a price of
        // 1500 becomes 1 and 1500.
        originalPrice?.let { dest.run {
                writeInt(1)
                writeLong(it) } } ?: dest.writeInt(0)
        price?.let { dest.run {
                writeInt(1)
                writeLong(it) } } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<GoodsFirstRendering> {
        override fun createFromParcel(parcel: Parcel): GoodsFirstRendering
            = with(parcel) {
            // Reads must mirror writeToParcel's order and flag encoding exactly; reordering either
            // side misaligns every later field.
            GoodsFirstRendering(
                coverImage = readString(),
                marketName = readString(),
                marketImage = readString(),
                goodsName = readString(),
                discountRate = readInt(),
                originalPrice = if (readInt() == 0) null else readLong(),
                price = if (readInt() == 0) null else readLong(),
            )
        }

        override fun newArray(size: Int): Array<GoodsFirstRendering?>
            = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsFirstRendering> = Creator()
    }
}
