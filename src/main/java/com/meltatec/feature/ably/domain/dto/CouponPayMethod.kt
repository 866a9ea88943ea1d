/*
 * A coupon's allowed pay method, kept as a key and name pair and parcelled as two strings in that
 * order. paymentKey turns the key into a PaymentType.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.ably.domain.entity.order.PaymentType

data class CouponPayMethod(
    val key: String,
    val name: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CouponPayMethod> {
        /**
         * Both strings must have been written non-null, since !! throws on a null read.
         */
        override fun createFromParcel(parcel: Parcel) =
            CouponPayMethod(
                key = parcel.readString()!!,
                name = parcel.readString()!!
            )

        override fun newArray(size: Int) = Array<CouponPayMethod?>(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
    }

    /**
     * Looks up the first PaymentType whose key equals this key, and returns UNKNOWN when none
     * matches.
     */
    val paymentKey get() = PaymentType.entries.find { it.key == key } ?: PaymentType.UNKNOWN
}
