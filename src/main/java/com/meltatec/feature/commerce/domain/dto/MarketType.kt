/*
 * Holds a market type's serial number and optional name so it can be passed through an Android
 * Parcel and rebuilt by CREATOR.
 */
package com.meltatec.feature.commerce.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class MarketType(
    val sno: Long = DEFAULT_SNO,
    val name: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written as sno then name, and createFromParcel must read them in this same
        // order.
        dest.writeLong(sno)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Used as the sno when none is given.
         */
        const val DEFAULT_SNO = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<MarketType> = object : Parcelable.Creator<MarketType> {
            override fun createFromParcel(parcel: Parcel): MarketType {
                return MarketType(parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<MarketType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
