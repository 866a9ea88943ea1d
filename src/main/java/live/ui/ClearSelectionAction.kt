/*
 * Empties the registered goods list, marks it loading, and starts a fresh load in the campaign
 * view model's own scope.
 */
package live.ui

import app.livebroadcast.LiveCampaignViewModel
import app.livebroadcast.LoadRegisteredGoodsLambda
import app.livebroadcast.RegisteredGoodsState
import app.coroutines.context.launch

class ClearSelectionAction(
    private val viewModel: GoodsSheetFragment,
) {
    fun run() {
        // A panel view model of any other type throws ClassCastException here.
        val value = viewModel.panelViewModel.value as LiveCampaignViewModel
        val state = value.mutableState

        // Reset to an empty, loading list and reload the registered goods
        state.value = RegisteredGoodsState(emptyList(), true)
        value.scope.launch(block = LoadRegisteredGoodsLambda(value, null))
    }
}
