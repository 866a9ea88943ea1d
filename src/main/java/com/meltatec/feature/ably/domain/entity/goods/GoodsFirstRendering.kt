/*
 * Carries the text, discount and price fields for a goods item's first rendering and flattens them
 * into an Android Parcel. writeToParcel and Creator.createFromParcel must keep the same field
 * order and encodings, and CREATOR is the static entry point Android uses to rebuild instances.
 */
package com.meltatec.feature.ably.domain.entity.goods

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
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(coverImage)
            writeString(marketName)
            writeString(marketImage)
            writeString(goodsName)
            // discountRate is a non-null Int, so it is written directly with no presence flag.
            writeInt(discountRate)
            // Nullable longs are written as a presence flag followed by the value
            if (originalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(originalPrice)
            }
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(price)
            }
        }
    }

    class Creator : Parcelable.Creator<GoodsFirstRendering> {
        override fun createFromParcel(parcel: Parcel) : GoodsFirstRendering {
            with(parcel) {
                // Reads follow the exact write order, so reordering either side would misassign
                // the strings or read a flag int as a price.
                return GoodsFirstRendering(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readLong(),
                )
            }
        }

        override fun newArray(size: Int) : Array<GoodsFirstRendering?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsFirstRendering> = Creator()
    }
}
