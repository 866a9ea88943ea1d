/*
 * Describes a market with an image, tags and delivery details, and its Market type always mirrors
 * marketVerticalType.
 */
package com.meltatec.feature.commerce.domain.entity.market

import com.meltatec.feature.commerce.domain.dto.MarketType

data class GoodsBasicMarket(
    override val sno: Long,
    val name: String,
    val image: String?,
    val marketVerticalType: MarketType,
    val ageTags: List<String>?,
    val styleTags: List<String>?,
    val isDeliveredByAbly: Boolean,
    val syroLixOrderDeadlineTime: String?,
    val thirdPlDeliveryOrderDeadlineTime: String? = null,
) : Market{
    override val marketType: MarketType get() = marketVerticalType

    /**
     * Keeps only sno, name and type, and drops the image, tags, delivery flag and deadlines.
     */
    fun toGoodsStandardMarket() = GoodsStandardMarket(
        sno = sno,
        name = name,
        marketType = marketVerticalType
    )
}
