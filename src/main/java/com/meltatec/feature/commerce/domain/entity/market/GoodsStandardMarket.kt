/*
 * The smallest Market that carries an ID, a name and a type, where both name and type may be null.
 */
package com.meltatec.feature.commerce.domain.entity.market

import com.meltatec.feature.commerce.domain.dto.MarketType

data class GoodsStandardMarket(
    override val sno: Long,
    val name: String?,
    override val marketType: MarketType?,
) : Market
