/*
 * Carries a required before text and an optional after text across Android components via Parcel.
 * The CREATOR companion rebuilds it through the secondary constructor.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class DeliveryMessage(
    val before: String,
    val after: String? = null,
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null first string throws on
     * unwrapping.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(before)
        parcel.writeString(after)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryMessage> {
        override fun createFromParcel(parcel: Parcel): DeliveryMessage {
            return DeliveryMessage(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryMessage?> {
            return arrayOfNulls(size)
        }
    }
}
