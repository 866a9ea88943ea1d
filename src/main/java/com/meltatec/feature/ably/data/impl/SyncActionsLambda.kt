/*
 * Replays stored sync actions in list order, decoding each JSON value into the class named by its
 * type. For a market favorite action, it updates the local favorite through the market query and
 * changes the user's favorites count by one through the user query.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.sync.SyncAction
import com.meltatec.feature.ably.data.dao.sync.SyncActionType
import com.meltatec.feature.ably.domain.entity.market.MarketFavorite
import app.json.JsonUtils

class SyncActionsLambda(
    private val actions: List<SyncAction>,
    private val source: CouponDataSource
) {

    suspend operator fun invoke() {
        for (action in actions) {
            // The cast below needs action.type.type to name MarketFavorite for this action type.
            val model = JsonUtils.fromJson2(action.value, action.type.type)
            when (action.type) {
                SyncActionType.MARKET_FAVORITE -> {
                    // 찜 동기화
                    val marketFavorite = model as MarketFavorite
                    // A favorited record removes the local favorite and lowers the count by one.
                    // Otherwise the favorite is fetched and the count is raised by one.
                    if (marketFavorite.isFavorited) {
                        source.marketQuery.removeMarketFavorite(marketFavorite.marketSno)
                        source.userQuery.updateUser { user -> user.copy(favoritesCount = user.favoritesCount - 1) }
                    } else {
                        source.marketQuery.fetchMarketFavorite(marketFavorite.marketSno)
                        source.userQuery.updateUser { user -> user.copy(favoritesCount = user.favoritesCount + 1) }
                    }

                }
            }
        }
    }
}
