/*
 * Lists sync action kinds, each carrying a Java class reference in its type field.
 */
package com.meltatec.feature.ably.data.dao.sync

import com.meltatec.feature.ably.domain.entity.market.MarketFavorite

enum class SyncActionType(val type: Class<*>) {
    MARKET_FAVORITE(MarketFavorite::class.java)
}
