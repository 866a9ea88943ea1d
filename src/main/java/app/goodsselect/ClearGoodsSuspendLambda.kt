/*
 * Dismisses through the view model only when the my-goods sheet is visible, is not in its add
 * step, and no goods remain tagged; otherwise it does nothing.
 */
package app.goodsselect

import app.filter.sync.BroadcastTab
import app.filter.sync.GoodsAction
import app.filter.sync.StoryProfileListener
import app.filter.sync.StoryViewerUiState
import app.filter.sync.TaggedGoodsState

suspend fun clearGoods(
    broadcastState: StoryViewerUiState,
    goodsSelection: TaggedGoodsState,
    viewModel: StoryProfileListener
) {
    if (broadcastState.visibleSheet == BroadcastTab.MY_GOODS && broadcastState.myGoodsStep != GoodsAction.ADD && goodsSelection.goods.isEmpty()) {
        viewModel.onDismiss()
    }
}
