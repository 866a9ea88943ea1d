package co.vellezo.offerwall

/**
 * Plain mutable settings holder. Only enablePopupBannerExtension and enableLoggingTerms are pushed
 * to VellezoBase, and only when it is passed to Vellezo.setConfig.
 */
class VellezoConfig {

    /**
     * 팝업 배너 사용 여부 (앱 전역 사용/비사용 설정)
     * 기본값: true (기능 사용), false == 비활성화
     */
    var enablePopupBannerExtension: Boolean = true

    /**
     * 사전동의서 로그 노출 여부
     * 기본값: false
     */
    var enableLoggingTerms: Boolean = false

    /**
     * 대기화면 숨김 여부
     * 기본값: false (대기화면 노출), true == 대기화면 숨김
     */
    var prepareViewHidden: Boolean = false

    /**
     * 오퍼월 타이틀 설정
     * 기본값: "바로 적립 받기"
     */
    var offerwallListTitle: String = "바로 적립 받기"

    /**
     * 광고 목록 유형
     * 기본값: FEED
     *
     * @see VellezoListType
     */
    var listType: VellezoListType = VellezoListType.FEED

    /**
     * 네비게이션 help 버튼 유형 (Icon, Text)
     * 기본값: Icon
     *
     * @see VellezoButtonType
     */
    var navigationHelpButtonType: VellezoButtonType = VellezoButtonType.Icon

    /**
     * 테마 모드
     * 기본값: Light
     *
     * @see VellezoThemeMode
     */
    var themeMode: VellezoThemeMode = VellezoThemeMode.Light
}
