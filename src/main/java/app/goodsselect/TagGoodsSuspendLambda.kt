/*
 * Readies the goods tagging view model and starts a goods load, only when the my-goods sheet is in
 * its add step and goodsSno is non-null; otherwise it does nothing.
 */
package app.goodsselect

import app.filter.sync.BroadcastTab
import app.filter.sync.GoodsAction
import app.filter.sync.LoadStoryGoodsAction
import app.filter.sync.StoryGoodsViewModel
import app.filter.sync.StoryViewerUiState
import app.filter.sync.TaggedGoodsState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun tagGoods(
    broadcastState: StoryViewerUiState,
    goodsSno: Long?,
    goodsTagState: StoryGoodsViewModel,
    goodsSelection: TaggedGoodsState
) {
    if (broadcastState.visibleSheet == BroadcastTab.MY_GOODS && broadcastState.myGoodsStep == GoodsAction.ADD
        && goodsSno != null
    ) {
        val profileSno = goodsSno
        val storySno = broadcastState.currentProfile?.currentStorySno
        val selectedSnos: Set<Long> = goodsSelection.goodsSnos
        goodsTagState.profileSno = profileSno
        goodsTagState.storySno = storySno
        goodsTagState.selectedSnos = selectedSnos
        goodsTagState.selectedSnosStore.value = selectedSnos
        goodsTagState.uiStateStore.update { it.copy(query = "") }
        goodsTagState.reset()
        // Launched in the view model's scope, so the load starts after reset and this function
        // returns without waiting for it.
        goodsTagState.screenContext.launch { LoadStoryGoodsAction(goodsTagState, profileSno)() }
    }
}
