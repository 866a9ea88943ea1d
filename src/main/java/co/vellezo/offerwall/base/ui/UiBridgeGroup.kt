package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.AOBridgeGroup

/**
 * UI 관련 브릿지 액션들을 정의하고 관리하는 그룹 클래스입니다.
 * 다양한 UI 관련 작업(알림, 확인, 진행 상태 등)을 처리하는 브릿지 핸들러들을 포함합니다.
 *
 * @property name 브릿지 그룹의 이름 ("Ui")
 * @property showProgress 진행 상태 표시 액션
 * @property dismissProgress 진행 상태 닫기 액션
 * @property showAlert 알림 표시 액션
 * @property showConfirm 확인 대화상자 표시 액션
 * @property showPopup 팝업 표시 액션
 * @property showPrepareView 준비 화면 표시 액션
 * @property showNetworkErrorView 네트워크 에러 화면 표시 액션
 * @property setNavigation 네비게이션 설정 액션
 * @property showCheckboxAlert 체크박스가 있는 알림 표시 액션
 * @property showAdDetailBottomSheet 광고 상세 정보 바텀 시트 표시 액션
 */
internal class UiBridgeGroup(
    val showProgress: CloseActivityAction,
    val dismissProgress: DismissActivityAction,
    val showAlert: ShowAlertLambda,
    val showConfirm: ShowConfirmDialogLambda,
    val showPopup: ShowPopupsLambda,
    val showPrepareView: PrepareViewCallback,
    val showNetworkErrorView: DataRefreshAction,
    val setNavigation: TitleFlagLambda,
    val showCheckboxAlert: ConfirmDialogFunction,
    val showAdDetailBottomSheet: ShowDetailInfoSheet,
) : AOBridgeGroup() {

    override val name: String = "Ui" // 브릿지 그룹 이름

    /**
     * This runs after the constructor properties are set, so every handler built with this can use
     * them. Each handler gets this group and reaches its dialog or view through the matching
     * property; for example, ShowCheckboxAlertAction calls showCheckboxAlert. Each action string
     * is the name a bridge request uses. Renaming one breaks requests still sent under the old
     * name. showCheckboxAlert uses registerActionRequireParams, and its handler returns a
     * JsonObject.
     */
    init {
        // 진행 상태 보여주는 동작
        registerUnitAction(method = "showProgress", action = ClosePopupAction(this))
        // 진행 상태 닫는 동작
        registerUnitAction(method = "dismissProgress", action = ClickAction(this))
        // 알림 표시하는 동작
        registerActionRequireParams(method = "showAlert", action = ShowAlertBridgeLambda(this))
        // 확인 대화상자 표시하는 동작
        registerActionRequireParams(
            method = "showConfirm",
            action = ConfirmDialogBridgeLambda(this)
        )
        // 팝업 표시하는 동작
        registerUnitActionRequireParams(method = "showPopup", action = PopupListLambda(this))
        // 준비 화면 표시하는 동작
        registerUnitActionRequireParams(
            method = "showPrepareView",
            action = TotalRewardsLambda(this)
        )
        // 네트워크 에러 화면 표시하는 동작
        registerUnitAction(
            method = "showNetworkErrorView",
            action = InvokeSuspendAction(this)
        )
        // 네비게이션 설정하는 동작
        registerUnitActionRequireParams(
            method = "setNavigation",
            action = SetTitleBridgeAction(this)
        )
        // 체크박스가 있는 알림 표시하는 동작
        registerActionRequireParams(
            method = "showCheckboxAlert",
            action = ShowCheckboxAlertAction(this)
        )
        // 광고 상세 정보 바텀 시트 표시하는 동작
        registerActionRequireParams(
            method = "showAdDetailBottomSheet",
            action = AdDetailInfoBridgeHandler(this)
        )
    }
}
