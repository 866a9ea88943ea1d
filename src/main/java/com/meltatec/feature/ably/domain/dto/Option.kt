/*
 * Holds one purchasable option's prices, stock, restock and shipping data, and derives a floored
 * discount percentage from its two prices. It crosses Android component boundaries as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order. Any added or
 * reordered field must change in both places.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode

data class Option(
    val sno: Long,
    val optionNames: List<String>,
    val originalPrice: Long,
    val price: Long,
    val point: Long,
    val isSoldout: Boolean,
    val isPossibleApplyingRestockNoti: Boolean,
    val isAppliedForRestock: Boolean,
    val stock: Int,
    val maxOrderLimitCount: Int?= null,
    val purchaseCount: Int?= null,
    val deliveryType: String?,
    val textOption: String?,
    val highestExpectedShippingDayText: String?,
    val isDelayed: Boolean
) : Parcelable {
    val salePercentage: Int
        get() {

            // Returns 0 here so that a zero original price never reaches the divide below.
            if (originalPrice == 0L) return 0

            // The discount is (original minus price) times 100 over the original, floored to a
            // whole number. For example, 30000 and 19900 give 1010000 / 30000 = 33.67, which
            // floors to 33.
            return (
                BigDecimal.valueOf(originalPrice - price)
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(originalPrice), 0, RoundingMode.FLOOR)
                ).toInt()
        }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.createStringArrayList()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sno)
        parcel.writeStringList(optionNames)
        parcel.writeLong(originalPrice)
        parcel.writeLong(price)
        parcel.writeLong(point)
        parcel.writeInt(if (isSoldout) 1 else 0)
        parcel.writeInt(if (isPossibleApplyingRestockNoti) 1 else 0)
        parcel.writeInt(if (isAppliedForRestock) 1 else 0)
        parcel.writeInt(stock)
        // Nullable ints are written as a presence flag followed by the value
        if (maxOrderLimitCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxOrderLimitCount)
        }
        if (purchaseCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseCount)
        }
        parcel.writeString(deliveryType)
        parcel.writeString(textOption)
        parcel.writeString(highestExpectedShippingDayText)
        parcel.writeInt(if (isDelayed) 1 else 0)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            // Slots start out null and are filled later by the framework.
            return arrayOfNulls(size)
        }
    }
}
