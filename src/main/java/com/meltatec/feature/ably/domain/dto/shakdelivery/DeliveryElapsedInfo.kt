/*
 * Parcelable record of one delivery's elapsed hours, item count, goods name, thumbnail and
 * deeplink, written and read back field by field in one fixed order.
 */
package com.meltatec.feature.ably.domain.dto.shakdelivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryElapsedInfo(
    val deliveryPostSno: Long,
    val deliveryElapsedHours: Int,
    val orderItemTotalCount: Int,
    val goodsName: String,
    val goodsThumbnail: String,
    val deeplink: String,
) : Parcelable {

    /**
     * Writes must stay in the same order that createFromParcel reads them, or every later field is
     * read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(deliveryPostSno)
        parcel.writeInt(deliveryElapsedHours)
        parcel.writeInt(orderItemTotalCount)
        parcel.writeString(goodsName)
        parcel.writeString(goodsThumbnail)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryElapsedInfo> {
        /**
         * The three strings are required to be non-null, so a parcel holding null for any of them
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryElapsedInfo(
            deliveryPostSno = parcel.readLong(),
            deliveryElapsedHours = parcel.readInt(),
            orderItemTotalCount = parcel.readInt(),
            goodsName = parcel.readString()!!,
            goodsThumbnail = parcel.readString()!!,
            deeplink = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<DeliveryElapsedInfo>(size)
    }
}
