/*
 * Describes one navigation bar item whose four fields are all nullable; RefetchData groups the
 * non-null api, icon, text and logging values.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

import com.meltatec.util.entity.logging.Logging

data class NavigationBarItem(
    val type: NavigationBarItemType?,
    val deeplink: String?,
    val clickEventName: String?,
    val refetchData: RefetchData?
) {

    data class RefetchData(
        val api: String,
        val iconUrl: String,
        val text: String,
        val logging : Logging
    )


}
