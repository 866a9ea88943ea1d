package com.meltatec.feature.ably.data.dao.section

/**
 * 컴포넌트 화면 정보
 */
data class ResponseComponentScreenMeta(
    val name: String,
    // 전체화면 여부
    val isFullscreen: Boolean,
    val skeletonType: String?,
    // 불투명 처리 기준 비율
    val opaqueThresholdRatio: Double?,
    // 배너
    val banner: ResponseBanner?,
    // 당일배송 배너가 보이는지 여부
    val syroLixBanner: Boolean,
    // 드롭다운 네비게이터
    val dropdownNavigator: ResponseDropdownNavigator?,
    // 하단 플로팅
    val bottomFloating: ResponseBottomFloating?,
    // 네비게이션 바 아이템 목록
    val navigationBarItemList: List<ResponseNavigationBarItem>?,
    // 리프레시 정보
    val refresh: ResponseRefreshTypo?,
    // 하단 공지 바
    val bottomNoticeBar: ResponseBottomNoticeBar?,
    // 펼치기 헤더
    val expandableInfoHeader: ResponseExpandableInfoHeader?,
    val applicableFloatingFilterToggle: ResponseFloatingFilterToggle?,
)
