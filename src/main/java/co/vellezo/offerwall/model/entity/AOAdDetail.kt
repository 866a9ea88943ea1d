/*
 * Holds one ad's detail record and turns it into an Android Parcel and back. writeToParcel writes
 * the fields in constructor order, and Creator.createFromParcel reads them back in exactly that
 * order, so the two must always change together. Booleans travel as ints, dates as Serializable,
 * and enums by name. The two nullable non-string values get a presence flag before the value.
 * CREATOR exposes the Creator to the Parcelable framework.
 */
package co.vellezo.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable
import co.vellezo.offerwall.model.enums.AOAdStatus
import co.vellezo.offerwall.model.enums.AOLandingType
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import java.util.Date

data class AOAdDetail(
    val id: Int,
    val campaignId: Int,
    val reward: Int,
    val rewardName: String,
    val isNextParticipate: Boolean,
    val nextParticipateTime: Date?,
    val isDelayCompleted: Boolean,
    val delayCompleteTime: Date?,
    val isCpiAd: Boolean,
    val isCompleted: Boolean,
    val packageName: String,
    val landingType: AOLandingType,
    val adStatus: AOAdStatus,
    val titleBar: String,
    val title: String,
    val subtitle: String,
    val image: String,
    val callToAction: String,
    val callToActionEnabled: Boolean,
    val eventNotice: String,
    val eventNoticeImage: String?,
    val eventNoticeDarkImage: String?,
    val noticeDetail: String?,
    val videoUrl: String?,
    val videoOrientation: AOVideoOrientation?,
    val videoRatio: String?,
    val callToActionEnableDelayTime: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeInt(campaignId)
        writeInt(reward)
        writeString(rewardName)
        // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
        writeInt((if (isNextParticipate) 1 else 0))
        // A null Date is written as a null Serializable, which readSerializable returns as null,
        // so the `as Date?` cast on read keeps it null.
        writeSerializable(nextParticipateTime)
        writeInt((if (isDelayCompleted) 1 else 0))
        writeSerializable(delayCompleteTime)
        writeInt((if (isCpiAd) 1 else 0))
        writeInt((if (isCompleted) 1 else 0))
        writeString(packageName)
        // Enums are written by name. On read, valueOf throws IllegalArgumentException if the name
        // no longer matches a constant.
        writeString(landingType.name)
        writeString(adStatus.name)
        writeString(titleBar)
        writeString(title)
        writeString(subtitle)
        writeString(image)
        writeString(callToAction)
        writeInt((if (callToActionEnabled) 1 else 0))
        writeString(eventNotice)
        writeString(eventNoticeImage)
        writeString(eventNoticeDarkImage)
        writeString(noticeDetail)
        writeString(videoUrl)
        // A presence flag marks the nullable enum: null writes only 0, while a value writes 1 and
        // then its name. The reader checks the flag before reading a string.
        if (videoOrientation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(videoOrientation.name)
        }
        writeString(videoRatio)
        // The same flag scheme is used here because a plain Int slot cannot mark null. A delay of
        // 5 writes 1 then 5, while null writes only 0.
        if (callToActionEnableDelayTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(callToActionEnableDelayTime)
        }
    }

    class Creator : Parcelable.Creator<AOAdDetail> {
        override fun createFromParcel(parcel: Parcel): AOAdDetail {
            // Arguments follow the constructor and the write order. Non-null strings are read with
            // !!, so a null in one of those slots throws NullPointerException. The nullable
            // strings keep the null that writeString wrote.
            return AOAdDetail(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    AOLandingType.valueOf(parcel.readString()!!),
                    AOAdStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) AOVideoOrientation.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns a typed array whose entries all start as null.
         */
        override fun newArray(size: Int): Array<AOAdDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOAdDetail> = Creator()
    }
}
