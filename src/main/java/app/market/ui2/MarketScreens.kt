/*
 * Builds the favourite-markets screen: ExperimentLikeMarketScreen collects the view model's empty
 * and goods flows and hands plain state and handlers to LikeMarketScreen, which lays out a
 * refreshable lazy list. That list holds the markets section, the broadcast section, a title, a
 * sticky category-filter header, an empty-layout slot and then the goods in rows of three. Each
 * row is a GoodsSection of three weighted GoodsCard cells that report display through one
 * DisplayTracker. Whether the refresh indicator and the empty layout show comes from derived
 * states over the paging events and the isEmpty lambda.
 */
package app.market.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activityresult2.CategoryFilterViewModel
import app.activityresult2.ElbeZoHandler
import app.channel2.AnalyticsTracker
import app.compose.state.DisplayTracker
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplay
import app.counter.MarketHandler
import app.elbezo.VelroTiaComponent
import app.elbezo.renderElbeZoSection
import app.goods.card.GoodsCardFeedbackOverlayHost
import app.goods.market.NewGoodsMarketsViewModel
import app.lazylist.LazyListScaffold
import app.market2.FavoriteMarketEmptyLayout
import app.paging.PagingState
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.velrotia.VelroTiaFilters
import commerce.goods.GoodsItemPresenter

// ==========================================
//   ExperimentLikeMarketScreen
// ==========================================

/** The like tab's favourite-markets page, drawn from [viewModel]'s markets, broadcasts, categories and goods. */
@Composable
fun ExperimentLikeMarketScreen(
    viewModel: NewGoodsMarketsViewModel,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    // Kept as a State and read only inside the isEmpty lambda, so the read happens within
    // LikeMarketScreen's derived state.
    val isEmpty = viewModel.isEmptyState.collectAsStateWithLifecycle()
    val goods by viewModel.itemsState.collectAsStateWithLifecycle()
    // The handlers are read from the view model's holders on each composition, and onRefresh is
    // remembered per view model so the same lambda is passed each time.
    LikeMarketScreen(
        pagedItems = viewModel,
        goods = goods,
        isEmpty = { isEmpty.value },
        marketsState = viewModel.marketHandler.value,
        elbeZo = viewModel.elbeZoHandler.value,
        categoryFilter = viewModel.categoryFilterViewModel.value,
        onRefresh = remember(viewModel) { viewModel::onRefresh },
        modifier = modifier,
        listState = listState,
    )
}

// ==========================================
//   GoodsCard
// ==========================================

/** One of a row's three cells; a null [model] leaves the cell empty. */
@Composable
fun RowScope.GoodsCard(
    model: GoodsItemPresenter?,
    liveTracker: DisplayTracker,
    modifier: Modifier = Modifier,
) {
    // weight(1f, true) gives each of the three cells an equal width, empty ones included, so a
    // short last row keeps the same card widths.
    Box(modifier.weight(1f, true).fillMaxSize()) {
        if (model != null) {
            // Remembered per model so the display callback keeps one instance while the model
            // stays the same.
            val onDisplay = remember(model) { model::select }
            GoodsCardFeedbackOverlayHost(
                model,
                Modifier.fillMaxHeight().trackDisplay(model, liveTracker) { onDisplay() },
                isDisabled = true,
            )
        }
    }
}

// ==========================================
//   GoodsSection
// ==========================================

/** A row of three goods cards of equal height; missing goods render as empty cells. */
@Composable
fun GoodsSection(
    products: List<GoodsItemPresenter>,
    delegate: DisplayTracker,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest card, and every cell then fills that
    // height.
    Row(
        modifier.height(IntrinsicSize.Max).padding(horizontal = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Always three cells: with two products, index 2 gives null and an empty cell, and any
        // product past the third is not shown.
        for (i in 0 until 3) {
            GoodsCard(products.getOrNull(i), delegate)
        }
    }
}

// ==========================================
//   LikeMarketScreen
// ==========================================

@Composable
fun LikeMarketScreen(
    pagedItems: AnalyticsTracker<*>,
    goods: List<GoodsItemPresenter>,
    isEmpty: () -> Boolean,
    marketsState: MarketHandler,
    elbeZo: ElbeZoHandler,
    categoryFilter: CategoryFilterViewModel,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    // derivedStateOf tells readers only when the Boolean result of isEmpty changes.
    val screenState = remember { derivedStateOf(isEmpty) }

    // A refreshing load of the markets, and a category or sort change, take the list back to its top.
    LaunchedEffect(marketsState.refreshEvents, listState) {
        // Each emitted refresh event scrolls to the first item, and the effect restarts when the
        // flow or the list state changes.
        marketsState.refreshEvents.collect { listState.scrollToItem(0) }
    }
    // Keyed on Unit, this collector runs for the screen's lifetime and scrolls to the top on every
    // side effect, whatever its kind.
    LaunchedEffect(Unit) {
        categoryFilter.sideEffects.collect { listState.scrollToItem(0) }
    }

    val refreshState = pagedItems.getEvents().collectAsStateWithLifecycle()
    // The pull-refresh indicator shows only while the paging events are in InitialLoadingState.
    val refreshing = remember { derivedStateOf { refreshState.value is PagingState.InitialLoadingState } }
    // The empty layout shows once the goods are loaded to their end and none came.
    val combinedState = remember { derivedStateOf { refreshState.value is PagingState.FinishedState && screenState.value } }

    // Item order matters, because the sticky filter header follows three scrolling items and pins
    // to the top once they scroll past.
    LazyListScaffold(
        pagedItems,
        modifier = modifier.fillMaxHeight(),
        scrollState = listState,
        contentPadding = PaddingValues(bottom = 50.dp),
        isRefreshable = true,
        isRefreshVisible = refreshing.value,
        onRefresh = onRefresh,
    ) {
        item { VelroTiaComponent(marketsState) }
        item { renderElbeZoSection(elbeZo) }
        item {
            // The title hides while the screen is empty.
            if (!screenState.value) {
                Text(
                    "찜한 마켓 상품 모아보기",
                    Modifier.fillMaxWidth().padding(16.dp, 24.dp, 16.dp, 8.dp),
                    color = AppTheme.semanticColor.accent,
                    style = AppTypography.display5,
                )
            }
        }
        stickyHeader { VelroTiaFilters(categoryFilter) }
        item {
            // Both conditions must hold, so the empty layout stays hidden during loading even when
            // no goods have come yet.
            if (combinedState.value) {
                FavoriteMarketEmptyLayout()
            }
        }
        // Goods are cut into rows of three, so 7 goods give rows of 3, 3 and 1, and the last row
        // is padded with two empty cells.
        items(goods.chunked(3)) { products ->
            GoodsSection(products, RetainedHolderProvider.retainedHolder())
        }
    }
}
