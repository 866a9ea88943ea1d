/*
 * Carries a coupon's discount, conditions, availability and validity dates, and lets Android pass
 * it between components through Parcel. writeToParcel and createFromParcel must handle the fields
 * in exactly the same order. Each nullable discount field is preceded by an int flag, 0 for null
 * and 1 for present, so the reader knows whether a value follows.
 */
package com.garlatec.android.domain.dto

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Coupon(
    val sno: Long,
    val name: String?,
    val discountType: CouponDiscountType?,
    val discountPrice: Int?,
    val discountPercent: Int?,
    val conditions: String?,
    val isAvailable: Boolean,
    val unsatisfiedConditions: String?,
    val satisfiedConditions: String?,
    val startedAt: Date?,
    val finishedAt: Date?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sno)
        out.writeString(name)

        // The enum is written by its name, so reading it back with valueOf depends on the constant
        // names staying unchanged.
        if (discountType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(discountType.name)
        }

        if (discountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountPrice)
        }

        if (discountPercent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountPercent)
        }

        out.writeString(conditions)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeString(unsatisfiedConditions)
        out.writeString(satisfiedConditions)
        // Dates go through Java serialization, which accepts null and restores the same instant.
        out.writeSerializable(startedAt)
        out.writeSerializable(finishedAt)
    }
    
    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon =
            Coupon(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CouponDiscountType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
            )

        override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
    }
}
