/*
 * Holds one navigation bar item from a response. Only type is non-null, and refetchData uses the
 * domain RefetchData type directly.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem

data class ResponseNavigationBarItem(
    val type: String,
    val deeplink: String?,
    val clickEventName: String?,
    val refetchData: NavigationBarItem.RefetchData?
)
