/*
 * Adds a nullable favorite to the Market contract.
 */
package com.meltatec.feature.commerce.domain.entity.market

import com.meltatec.feature.ably.domain.dto.Favorite

interface FavoriteableMarket: Market {
    val favorite: Favorite?
}
