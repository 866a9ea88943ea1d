/*
 * Once the registered goods have loaded, stores their sno values as the initial set; while
 * loading, it changes nothing.
 */
package live.ui

import app.livebroadcast.RegisteredGoodsState
import androidx.compose.runtime.State

class UpdateGoodsSnoSet(private val viewModel: GoodsSheetFragment, private val stateRef: State<RegisteredGoodsState>) {
    fun run() {
        val state = stateRef.value
        if (!state.isLoading) {
            val goodsViewModel = viewModel.goodsViewModel
            // Duplicates collapse, so sno 4, 4, 7 gives {4, 7}.
            goodsViewModel.initialSnosState.value = state.goods.map { it.item.sno }.toSet()
        }
    }
}
