/*
 * Enumerates country markets, each holding a Korean name in krValue.
 */
package com.meltatec.feature.ably.domain.dto.market

enum class CountryMarketType(val krValue: String) {
    KOREA("한국")
}
