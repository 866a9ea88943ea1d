/*
 * Identifies a market type by number and optional name, and moves it through an Android Parcel as
 * a long followed by a nullable string.
 */
package com.garlatec.android.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class MarketType(
    val sno: Long = -1L,
    val name: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sno)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val SHOPPING_MALL_SNO = 8L

        @JvmField
        val CREATOR: Parcelable.Creator<MarketType> = object : Parcelable.Creator<MarketType> {
            override fun createFromParcel(parcel: Parcel): MarketType {
                // Reads sno before name, in the same order writeToParcel writes them.
                return MarketType(parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<MarketType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
