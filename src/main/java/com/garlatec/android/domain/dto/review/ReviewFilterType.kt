/*
 * Describes one review filter choice, whose range has optional start and end bounds, and passes it
 * through Android parcels. Equality and hashing use only value, so two entries with the same value
 * but different text or bounds are equal.
 */
package com.garlatec.android.domain.dto.review

import android.os.Parcel
import android.os.Parcelable

data class ReviewFilterType(
    val value: Int,
    val displayText: String,
    val start: Int?,
    val end: Int?,
): Parcelable {
    // 같은 value 를 가지면 같은 필터 타입으로 취급
    override fun equals(other: Any?): Boolean {
        // Identity is checked first. Otherwise any ReviewFilterType with the same value is equal,
        // and any other type is not.
        return if (super.equals(other)) true else (other as? ReviewFilterType)?.let {
            value == it.value
        } ?: false
    }

    override fun hashCode(): Int = value

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
        out.writeString(displayText)
        // For start = 160 and end = null, the bounds are written as 1, 160, 0.
        start?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        end?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewFilterType> {
        override fun createFromParcel(parcel: Parcel): ReviewFilterType {
            // null 여부 플래그(0 이면 null) 다음에 값이 기록됨
            return ReviewFilterType(
                value = parcel.readInt(),
                displayText = parcel.readString()!!,
                start = parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                end = parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<ReviewFilterType?> {
            return arrayOfNulls(size)
        }
    }
}
