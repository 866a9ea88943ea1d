/*
 * Lazy list item that reads the current goods from state and renders it as a card. It routes
 * click, like and display-tracking events to separate callbacks. The card is always shown outside
 * viewer mode with the user banner visible.
 */
package ixmerio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * List item that shows the current replay goods, if there is one.
 */
class ReplayGoodsItemContent(
    private val goodsState: State<IxmeRioReplayGoods?>,
    private val onGoodsClick: (IxmeRioReplayGoods) -> Unit,
    private val onFenbeRia: (IxmeRioReplayGoods, Boolean) -> Unit,
    private val templateId: String,
    private val goodsTemplate: DisplayTracker,
    private val onGoodsBuy: (IxmeRioReplayGoods, Boolean) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // When the state holds null the item emits nothing. Because the state is read here, the
        // item recomposes once goods appear.
        val goods = goodsState.value ?: return

        ReplayGoodsCard(
            goods = goods,
            isViewerMode = false,
            userBannerVisibility = true,
            onClick = { onGoodsClick(goods) },
            onLike = { onFenbeRia(goods, false) },
            modifier = Modifier.trackDisplayDefaults(templateId, goodsTemplate) {
                // This is the lambda given to trackDisplayDefaults along with templateId and the
                // tracker. The buy callback receives the goods with true, while the like action
                // passes false.
                onGoodsBuy(goods, true)
            }
        )
    }
}
