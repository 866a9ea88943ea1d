package com.meltatec.feature.ably.domain.dto.component.meta

/**
 * syroLixBanner is a non-null flag, so it always has a value, while the other optional parts
 * are nullable.
 */
data class ComponentScreen(
    val screenName: String,
    val isFullscreen: Boolean,
    val skeletonType: String?,
    val opaqueThresholdRatio: Double?,
    val banner: ScreenBanner?,
    val syroLixBanner: Boolean,
    val dropdownNavigator: DropdownNavigator?,
    val navigationBarItemList: List<NavigationBarItem>?,
    val refresh: RefreshTypo?,
    val bottomNoticeBar: BottomNoticeBar?,
    val expandableInfoHeader: ExpandableInfoHeader?,
    val floatingFilterToggle: FloatingFilterToggle?,
)
