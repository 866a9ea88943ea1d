/*
 * Records a click on a market by adding the market id with the current time in milliseconds to the
 * clicked history and saving the result as JSON under one preference key.
 */
package app.main

import app.json.JsonUtils
import com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel

class MarkMarketClickedLambda(
    private val viewModel: FavoriteMarketListViewModel,
    private val marketId: Long,
) {
    suspend operator fun invoke() {
        viewModel.preferenceProvider.edit {
            putString(
                "MARKETS_WITH_NEW_GOODS_CLICKED_TIME",
                JsonUtils.instance.toJson2(
                    viewModel.clickedHistory.items.value.plus(marketId to System.currentTimeMillis()),
                ),
            )
        }
    }
}
