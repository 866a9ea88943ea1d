package cloud.ixmerio.sdk.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * [userJWT] - authentication token
 * [generatedJWT] - server-generated temporary token
 * [userId] - identifier of logged-in user
 * [guestUid] - identifier of guest user
 * [accessKey] - IxmeRio API access key
 * [utmSource] - analytics: traffic source
 * [utmMedium] - analytics: marketing medium
 * [utmCampaign] - analytics: campaign identifier
 * [utmContent] - analytics: content identifier
 * [anonId] - anonymous visitor identifier
 * [ceId] - customer experience identifier
 * [userJWT] 인증 토큰
 * [generatedJWT] 서버에서 생성한 임시 토큰
 * [userId] 로그인된 사용자 식별자
 * [guestUid] 비회원 사용자 식별자
 * [accessKey] IxmeRio API 액세스 키
 * [utmSource] 분석용: 트래픽 출처
 * [utmMedium] 분석용: 마케팅 경로
 * [utmCampaign] 분석용: 캠페인 식별자
 * [utmContent] 분석용: 콘텐츠 식별자
 * [anonId] 익명 방문자 식별자
 * [ceId] 고객 경험 식별자
 */
@Keep
data class IxmeRioCommonAuth(
    @JvmField var userJWT: String? = null,
    @JvmField var generatedJWT: String? = null,
    @JvmField var userId: String? = null,
    @JvmField var guestUid: String? = null,
    @JvmField var accessKey: String? = null,
    @JvmField var utmSource: String? = null,
    @JvmField var utmMedium: String? = null,
    @JvmField var utmCampaign: String? = null,
    @JvmField var utmContent: String? = null,
    @JvmField var anonId: String? = null,
    @JvmField var ceId: String? = null,
) : Parcelable{
    /**
     * No file descriptors are written into the parcel, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format. createFromParcel reads the same eleven strings back by
     * position into the constructor, so adding, removing or reordering a field means changing both
     * places the same way. Null fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userJWT)
            writeString(generatedJWT)
            writeString(userId)
            writeString(guestUid)
            writeString(accessKey)
            writeString(utmSource)
            writeString(utmMedium)
            writeString(utmCampaign)
            writeString(utmContent)
            writeString(anonId)
            writeString(ceId)
        }
    }

    class Creator : Parcelable.Creator<IxmeRioCommonAuth> {
        /**
         * Each readString() fills the next constructor parameter in declaration order, which must
         * match the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = IxmeRioCommonAuth(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<IxmeRioCommonAuth?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<IxmeRioCommonAuth> = Creator()
    }

}
