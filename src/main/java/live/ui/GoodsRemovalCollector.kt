/*
 * Collects RegistrationChange events from the goods view model and updates the sheet according to
 * the tab held in stateRef. On the registered tab, an unregistered item is filtered out of the
 * campaign view model's RegisteredGoodsState. On the search tab, every event resets the search
 * view model. run returns only when the flow completes or the coroutine is cancelled.
 */
package live.ui

import app.livebroadcast.LiveCampaignViewModel
import app.livebroadcast.GoodsSearchViewModel
import app.livebroadcast.ListTab
import app.livebroadcast.RegisteredGoodsState
import app.livebroadcast.RegistrationChange
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class GoodsRemovalCollector(
    private val viewModel: GoodsSheetFragment,
    private val stateRef: State<ListTab>
) {
    suspend fun run() {
        viewModel.goodsViewModel.eventsFlow.collect(
            GoodsRemovalEmitter(viewModel, stateRef)
        )
    }
    class GoodsRemovalEmitter(
        private val viewModel: GoodsSheetFragment,
        private val stateRef: State<ListTab>
    ) : FlowCollector<RegistrationChange> {
        override suspend fun emit(value: RegistrationChange) {
            // The tab is read for each event, so a tab switch changes how later events are
            // handled.
            when (stateRef.value) {
                is ListTab.RegisteredTab -> {
                    // Drop goods that were unregistered from the registered list
                    if (!value.isRegistered) {
                        val campaignViewModel =
                            viewModel.panelViewModel.value as LiveCampaignViewModel

                        val goodsSno = value.goodsSno
                        val mutableState = campaignViewModel.mutableState
                        val goodsState = mutableState.value as RegisteredGoodsState
                        // For example, goods with sno 1, 2, 3 and a change for 2 leave 1 and 3; an
                        // unknown sno keeps every item, though a new copy is still assigned.
                        val list = goodsState.goods.filter { it.item.sno != goodsSno }
                        mutableState.value = goodsState.copy(goods = list)
                    }
                }

                is ListTab.SearchTab -> {
                    val cartViewModel =
                        viewModel.cartViewModel.value as GoodsSearchViewModel
                    cartViewModel.reset()
                }
                
            }
        }
    }
}
