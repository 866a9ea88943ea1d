/*
 * Parcels a goods number, list and campaign identifiers and an optional parameter string so the
 * object can pass between Android components. writeToParcel and Creator.createFromParcel must keep
 * the same field order.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class GoodsAdvertisementInfo(
    val goodsSno: Long,
    val listId: String,
    val campaignId: String,
    val parameters: String?
) : Parcelable {

    class Creator : Parcelable.Creator<GoodsAdvertisementInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsAdvertisementInfo {
            // Unlike listId and campaignId, parameters is read without an assertion, so a null
            // written for it comes back as null.
            return GoodsAdvertisementInfo(
                goodsSno = parcel.readLong(),
                listId = parcel.readString()!!,
                campaignId = parcel.readString()!!,
                parameters = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsAdvertisementInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAdvertisementInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(goodsSno)
        out.writeString(listId)
        out.writeString(campaignId)
        out.writeString(parameters)
    }
}
