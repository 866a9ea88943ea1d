/*
 * Bundles a market detail and an integer flag into a Pair, both unchanged.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import com.meltatec.feature.ably.domain.dto.MarketDetail

class DetailPairFunction {

    suspend operator fun invoke(detail: MarketDetail, isGlowEffect: Int) = Pair(detail, isGlowEffect)
}
