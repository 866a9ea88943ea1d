package com.meltatec.feature.ably.data.dao.section

import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo

/**
 * 드롭다운 네비게이터
 *
 * @property navigatorList 드롭다운 항목 리스트
 * @property selectedTitle 현재 드랍다운 선택 값의 문자열
 */
data class ResponseDropdownNavigator(
    val selectedTitle: String,
    val navigatorList: List<NavigationInfo>
)
