/*
 * Entry composable for the goods detail tabs: collects the view model's first rendering, detail,
 * market and award flows as lifecycle-aware states and hands them, with the share state, the award
 * click handler and the cover image state, to GoodsDetailTabsScreen inside AppTheme.
 */
package goodsdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme

@Composable
fun GoodsDetailContent(binder: GoodsDetailTabsBinder) {
    val viewModel = binder.viewModel
    // The goods' first rendering (cover, market, name, price), set once the basic goods has loaded.
    val screenState = viewModel.firstRendering.collectAsStateWithLifecycle()
    val detailState = viewModel.goodsDetail.collectAsStateWithLifecycle()
    val marketState = viewModel.marketStateFlow.collectAsStateWithLifecycle()
    val awardState = viewModel.awardState.awards.collectAsStateWithLifecycle()
    val isAppBarExpanded = produceState(true) { appBarListener(binder) }
    val isAppBarScrolling = produceState(false) { offsetTracking(binder) }

    AppTheme {
        // The award handler is a bound reference, so clicks go to this binder's viewModel.
        GoodsDetailTabsScreen(screenState, detailState, marketState, viewModel.goodsShareState, awardState, viewModel::onClickAwards,
            viewModel.coverImageState)
    }
}
