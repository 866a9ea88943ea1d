package cloud.ixmerio.sdk

import androidx.annotation.Keep

/**
 * 라이브 플레이어 커스텀 액션 명령어 처리 시 사용할 콜백입니다.
 * 커스텀 타입 명령어 처리 완료로 결과를 전달하고, 메서드가 끝났을 알 수 있습니다.
 *
 * `handleCustomAction`에서 사용되며, 명령 결과를 전달하기 위한 메서드를 제공합니다.
 */
@Keep
abstract class IxmeRioHandlerCallback {

    /**
     * 쿠폰 다운로드 결과를 전달합니다.
     *
     * @param isDownloadSuccess 쿠폰 다운로드 성공 여부
     * @param message 다운로드 관련 메시지
     * @param couponStatus 쿠폰 팝업의 최종 상태
     * @param alertType 결과 알림 방식 (null 가능)
     */
    open fun couponResult(
        isDownloadSuccess: Boolean,
        message: String?,
        couponStatus: IxmeRio.CouponPopupStatus,
        alertType: IxmeRio.CouponPopupResultAlertType?
    ) {
    }


    /**
     * 커스텀 액션 결과를 전달합니다.
     *
     * @param isSuccess 커스텀 액션 성공 여부
     * @param message 관련 메시지
     * @param couponStatus 쿠폰 팝업의 상태
     * @param alertType 결과 알림 방식 (null 가능)
     */
    open fun customActionResult(
        isSuccess: Boolean,
        message: String?,
        couponStatus: IxmeRio.CouponPopupStatus,
        alertType: IxmeRio.CouponPopupResultAlertType?
    ) {
    }

    /**
     * 명령어 처리가 완료되었음을 알립니다.
     */
    abstract fun complete()
}
