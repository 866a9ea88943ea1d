/*
 * Profile value whose only required field is the main name; the image, sub name, badge and list of
 * LoggableItem-wrapped markets may each be null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.util.entity.logging.LoggableItem

data class ProfileInfo(
    val image: String?,
    val mainName: String,
    val subName: String?,
    val badge: Badge?,
    val officialMarkets: List<LoggableItem<OfficialMarket>>?
) {
    /**
     * Each market entry needs both a name and a link.
     */
    data class OfficialMarket(
        val marketName: String,
        val deeplink: String
    )

    /**
     * This badge holds only non-null text.
     */
    data class Badge(
        val text: String
    )
}
