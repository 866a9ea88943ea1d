/*
 * Models a banner with an optional list of loggable goods items; only the goods receive shared
 * logging, since this banner type has no logging field.
 */
package com.meltatec.feature.ably.domain.entity.brand

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class BannerWithGoodsCard(
    val banner: Banner,
    val goodsList: List<LoggableGoodsItem<GoodsCore>>?,
) : Mergeable<BannerWithGoodsCard> {
    /**
     * A null list stays null, and the banner is carried over unchanged.
     */
    override fun mergeLogging(sharedLogging: Logging): BannerWithGoodsCard = copy(
        goodsList = goodsList?.map {
            it.mergeLogging(sharedLogging)
        },
    )

    data class Banner(
        val thumbnail: String,
        val deeplink: String?,
    )
}
