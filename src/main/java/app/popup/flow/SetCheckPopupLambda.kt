package app.popup.flow

/**
 * [PopupRepositoryImpl]의 팝업 확인 처리용 suspend 람다의 클래스 표현.
 *
 * [invoke]는 [controller]의 `PopupAPI.setCheckPopup`을 위임 호출하고 결과 대신 `Unit`을 반환.
 *
 * @property controller 본 람다를 생성한 [PopupRepositoryImpl].
 * @property popupId 팝업 고유 ID.
 */
class SetCheckPopupLambda(
    private val controller: PopupRepositoryImpl,
    private val popupId: Long,
) {
    /** 팝업을 확인 처리로 서버에 전달. */
    suspend operator fun invoke() {
        // Any result of setCheckPopup is dropped, so invoke completes with Unit or throws.
        controller.popupApi.setCheckPopup(popupId)
    }
}
