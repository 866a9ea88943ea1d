/*
 * Holds one coupon's discount, conditions, validity window, issuer and applicable types and
 * allowed pay methods, and lets it cross process or component boundaries as an Android Parcel.
 * writeToParcel and createFromParcel must handle fields in exactly the same order, and each
 * nullable non-string field is preceded by a 0/1 presence flag. Pay methods are written and read
 * by CouponPayMethod's own parcel code. remainingTime turns finishedAt into a days, hours and
 * minutes countdown from the current clock.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date

data class Coupon(
    val sno: Long,
    val name: String?,
    val discountType: CouponDiscountType?,
    val discountPrice: Long?,
    val discountPercent: Int?,
    val conditions: String?,
    val isAvailable: Boolean,
    val unsatisfiedConditions: String?,
    val satisfiedConditions: String?,
    val startedAt: Date?,
    val finishedAt: Date?,
    override val issuerType: Int?,
    override val applicableType: Int?,
    val payMethods: List<CouponPayMethod>?
): Parcelable, StackableCoupon {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<Coupon> {
        /**
         * Reads in the same order writeToParcel writes; for flagged fields a 0 means null, and the
         * value is read only after a nonzero flag.
         */
        override fun createFromParcel(parcel: Parcel) =
            Coupon(
                sno = parcel.readLong(),
                name = parcel.readString(),
                discountType = if (parcel.readInt() == 0) { null } else { CouponDiscountType.valueOf(parcel.readString()!!) },
                discountPrice = if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                discountPercent = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                conditions = parcel.readString(),
                isAvailable = parcel.readInt() != 0,
                unsatisfiedConditions = parcel.readString(),
                satisfiedConditions = parcel.readString(),
                startedAt = parcel.readSerializable() as Date?,
                finishedAt = parcel.readSerializable() as Date?,
                issuerType = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                applicableType = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                payMethods = if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { CouponPayMethod.CREATOR.createFromParcel(parcel) } }
            )

        override fun newArray(size: Int) = Array<Coupon?>(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        dest.writeString(name)
        // A 0 flag marks null; a 1 flag is followed by the value, and the enum is stored by its
        // constant name.
        if (discountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(discountType.name)
        }
        if (discountPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(discountPrice)
        }
        if (discountPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountPercent)
        }
        dest.writeString(conditions)
        // Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeString(unsatisfiedConditions)
        dest.writeString(satisfiedConditions)
        // Dates go through Java serialization rather than a long timestamp.
        dest.writeSerializable(startedAt)
        dest.writeSerializable(finishedAt)
        if (issuerType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(issuerType)
        }
        if (applicableType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(applicableType)
        }
        // The list is written as a flag, then its size, then each element, which the reader
        // rebuilds as a List of that size.
        if (payMethods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(payMethods.size)
            payMethods.forEach { it.writeToParcel(dest, flags) }
        }
    }

    // (days, hours, minutes) left until finishedAt
    val remainingTime: Triple<Int, Int, Int>?
        get() =
            finishedAt?.let { finished ->
                val cur = Calendar.getInstance()
                // Despite its name, this holds whole minutes left: for example, 90,061,000 ms
                // becomes 1,501 minutes, giving 1 minute, 25 % 24 = 1 hour and 1 day. Once
                // finishedAt has passed, all three parts are zero or negative.
                val second  = ((finished.time - cur.time.time) / 1000) / 60
                val min     = ((second) % 60).toInt()
                val hour    = (second / 60) % 24
                val day     = second / 60 / 24
                Triple(day.toInt(), hour.toInt(), min)
            }
}
