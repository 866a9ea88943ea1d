/*
 * Every implementer must supply a non-null Long sno and a market type that may be null.
 */
package com.meltatec.feature.commerce.domain.entity.market

import com.meltatec.feature.commerce.domain.dto.MarketType

interface Market {
    val sno: Long // 마켓 ID
    val marketType : MarketType?

}
