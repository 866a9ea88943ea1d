/*
 * Holds a market's serial number and optional name, and lets Android pass it through a Parcel by
 * writing sno and then name, and reading them back in the same order.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * 마켓 타입입니다.
 */
data class MarketType(
    val sno: Long = DEFAULT_SNO,
    val name: String? = null,
) : Parcelable {
    companion object {
        /**
         * [sno]의 기본 값입니다.
         */
        const val DEFAULT_SNO = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<MarketType> =
            object : Parcelable.Creator<MarketType> {
                // Reads must follow writeToParcel's order, long before string, or the fields would
                // be misread from the parcel.
                override fun createFromParcel(source: Parcel): MarketType = MarketType(
                    source.readLong(),
                    source.readString(),
                )
                override fun newArray(size: Int): Array<MarketType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sno)
        dest.writeString(name)
    }
}
