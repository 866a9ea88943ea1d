/*
 * Describes one ranking block: a header, a goods list and a footer, each wrapped as a loggable
 * item, and tagged with a Type and an sno.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsCore
import com.meltatec.feature.ably.domain.entity.logging.LoggableGoodsItem
import com.meltatec.util.entity.logging.LoggableItem

data class RankingGoodsSection(
    val type: Type,
    val sno: Long,
    val header: LoggableItem<Header>,
    val itemList: List<LoggableGoodsItem<GoodsCore>>,
    val footer: LoggableItem<Footer>
) {
    enum class Type {
        CATEGORY,
        MARKET_TYPE
    }

    /**
     * Header and Footer have the same fields; deeplink is nullable, so either may have no link
     * target.
     */
    data class Header(
        val title: String,
        val deeplink: String?
    )

    data class Footer(
        val title: String,
        val deeplink: String?
    )
}
