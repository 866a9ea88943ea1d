/*
 * Coupon summary that can be passed between Android components as a Parcelable, found through the
 * companion named CREATOR. writeToParcel and createFromParcel must handle the fields in the same
 * order.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class IssuedSimpleCoupon(
    val couponSno: Long,
    val couponName: String,
    val discountText: String,
    val conditionsWithMarkup: String?,
    val finishedAt: Date?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(couponSno)
        parcel.writeString(couponName)
        parcel.writeString(discountText)
        parcel.writeString(conditionsWithMarkup)
        // Written as Serializable, so a null finishedAt survives the round trip and is cast back
        // to Date?.
        parcel.writeSerializable(finishedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssuedSimpleCoupon> {
        override fun createFromParcel(parcel: Parcel): IssuedSimpleCoupon {
            return IssuedSimpleCoupon(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<IssuedSimpleCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
