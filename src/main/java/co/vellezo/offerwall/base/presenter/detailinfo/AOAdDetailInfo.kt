/*
 * Carries an ad's detail texts and notice image links as a Parcelable so it can travel in a Bundle
 * or saved state; writeToParcel and CREATOR must keep the same six-field order.
 */
package co.vellezo.offerwall.base.presenter.detailinfo

import android.os.Parcel
import android.os.Parcelable

data class AOAdDetailInfo(
    val title: String,
    val subtitle: String,
    /**
     * 확인 및 주의사항
     */
    val eventNotice: String,
    /**
     * 확인 및 주의사항 상세
     */
    val noticeDetail: String?,
    /**
     * 이벤트 Detail 영역의 공지사항 이미지
     */
    val eventNoticeImage: String?,
    /**
     * 라이트모드와 다크모드가 다를경우 다크모드 사용 이미지
     */
    val eventNoticeDarkImage: String?,
) : Parcelable {
    /**
     * Writes the fields in declaration order, and createFromParcel reads them back by position, so
     * reordering one side shuffles values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(eventNotice)
        parcel.writeString(noticeDetail)
        parcel.writeString(eventNoticeImage)
        parcel.writeString(eventNoticeDarkImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AOAdDetailInfo> {
        override fun createFromParcel(parcel: Parcel): AOAdDetailInfo {
            // The first three reads use !!, so a null there throws; the last three stay nullable.
            return AOAdDetailInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AOAdDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
