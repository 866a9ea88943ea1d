/*
 * Carries a result number and event key between Android components by writing them into a Parcel
 * and rebuilding them through CREATOR in the same field order.
 */
package com.meltatec.feature.ably.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class FeedbackResult(
    val resultSno: Long,
    val eventKey: String,
) : Parcelable {

    class Creator : Parcelable.Creator<FeedbackResult> {
        override fun createFromParcel(parcel: Parcel): FeedbackResult {
            // Reads the fields in the order writeToParcel writes them, and a null eventKey in the
            // parcel throws at the non-null assertion.
            return FeedbackResult(
                resultSno = parcel.readLong(),
                eventKey = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FeedbackResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackResult> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(resultSno)
        out.writeString(eventKey)
    }
}
