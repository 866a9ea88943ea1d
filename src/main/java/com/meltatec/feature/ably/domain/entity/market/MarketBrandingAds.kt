/*
 * Holds one market branding ad: cover image, optional video, tag and description text, deeplink,
 * optional call-to-action button, and optional goods and card lists whose items carry logging.
 * Through mergeLogging, one shared Logging is spread into every goods and card item.
 */
package com.meltatec.feature.ably.domain.entity.market

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class MarketBrandingAds(
    val type: Type,
    val overline: String,
    val title: String,
    val coverImageUrl: String,
    val video: Video?,
    val informations: Informations,
    val deeplink: String,
    val ctaButton: Button?,
    val goodsList: List<LoggableGoodsItem<GoodsCore>>?,
    val cardList: List<LoggableItem<Card>>?
) : Mergeable<MarketBrandingAds> {

    data class Video(
        val previewUrl: String,
        val url: String
    )

    data class Informations(
        val tags: String,
        val description: String?
    )

    data class Button(
        val title: String,
        val deeplink: String
    )

    data class Card(
        val thumbnailImageUrl: String,
        val deeplink: String,
        val title: String
    )

    enum class Type {
        PREMIUM,
        LITE
    }

    /**
     * Returns a copy with sharedLogging merged into each goods and card item, keeping item order.
     * A null list stays null, and all other fields are carried over unchanged.
     */
    override fun mergeLogging(sharedLogging: Logging): MarketBrandingAds {
        return copy(
            goodsList = goodsList?.map { it.mergeLogging(sharedLogging) },
            cardList = cardList?.map { it.mergeLogging(sharedLogging) }
        )
    }
}
