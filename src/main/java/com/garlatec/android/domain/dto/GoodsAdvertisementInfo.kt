/*
 * Makes an advertised goods entry, with its list, campaign and optional parameters, Parcelable:
 * writeToParcel writes the four fields and CREATOR reads them back to rebuild it.
 */
package com.garlatec.android.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class GoodsAdvertisementInfo(
    val goodsSno: Long,
    val listId: String,
    val campaignId: String,
    val parameters: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            writeLong(goodsSno)
            writeString(listId)
            writeString(campaignId)
            writeString(parameters)
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsAdvertisementInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsAdvertisementInfo {
            // Reads must follow the exact write order; listId and campaignId use !!, so a parcel
            // holding null there throws NullPointerException.
            return GoodsAdvertisementInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsAdvertisementInfo?> {
            return arrayOfNulls(size)
        }
    }
}
