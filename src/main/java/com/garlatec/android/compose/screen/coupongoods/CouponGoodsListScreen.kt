/*
 * Draws the coupon's goods screen from three state holders and two callbacks. The coupon and
 * category flows are collected into state, and the goods list is pulled from goodsProvider during
 * composition. Paging goes back out through the view model's loadNext, and a pull goes out through
 * swipeRefresh. Picking a chip calls categoryState.select, and the chip's look follows
 * selectedCategorySno as that flow emits. Paging is driven by a snapshot of the grid's layout, so
 * a page is asked for only when the visible window crosses the threshold.
 */
package com.garlatec.android.compose.screen.coupongoods

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.goods.card.GoodsCardFeedbackOverlayHost
import app.goods.carousel.GoodsItemPresenter2
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R
import com.meltatec.feature.ably.viewmodel.state.coupongoods.CategoryState
import com.meltatec.feature.ably.viewmodel.state.coupongoods.IssuedCouponState
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CouponGoodsListComposeViewModel

/**
 * The goods a coupon applies to: the top bar with the coupon's name, the coupon's conditions, the
 * category chips ("all" first; picking one reloads the list), then the goods cards in three columns
 * (a card opens its goods detail). Scrolling near the end loads the next page; a pull reloads the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CouponGoodsListScreen(
    viewModelProvider: () -> CouponGoodsListComposeViewModel,
    goodsProvider: () -> List<GoodsItemPresenter2>,
    issuedCouponState: IssuedCouponState,
    categoryState: CategoryState,
    swipeRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so these
    // values keep their last state while the screen is in the background.
    val coupon by issuedCouponState.coupon.collectAsStateWithLifecycle()
    val categories by categoryState.items.collectAsStateWithLifecycle()
    val selectedSno by categoryState.selectedCategorySno.collectAsStateWithLifecycle()
    // While the coupon is null, for example before it loads, the title falls back to the generic
    // coupon string.
    AppTopBarScaffold(
        modifier = modifier,
        title = coupon?.couponName ?: stringResource(R.string.coupon),
        navigationIcon = { BackButton() },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Null or empty conditions draw nothing; two conditions show as two lines, joined by a
            // newline.
            coupon?.conditions?.takeIf { it.isNotEmpty() }?.let { conditions ->
                Text(
                    text = conditions.joinToString("\n"),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.caption,
                )
            }
            // With one category, or none, the row is hidden, because there would be nothing to
            // switch between.
            if (categories.size > 1) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Keys are the category sno, so each sno must be unique in the list; the lazy
                    // row rejects duplicate keys.
                    items(categories, key = { it.sno }) { category ->
                        val selected = category.sno == selectedSno
                        // A null name marks the "all" chip. The test tag carries the sno, so sno
                        // 12 becomes CATEGORY_12.
                        Text(
                            text = category.name ?: stringResource(R.string.all),
                            modifier = Modifier
                                .clickable { categoryState.select(category) }
                                .testTag("CATEGORY_${category.sno}")
                                .padding(horizontal = 8.dp, vertical = 8.dp),
                            color = if (selected) AppTheme.colors.primaryText else AppTheme.colors.secondaryText,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            style = AppTheme.typography.label,
                        )
                    }
                }
            }
            val goods = goodsProvider()
            // Remembered in the column, so the same state survives a switch between the empty
            // message and the grid and keeps the scroll position.
            val gridState = rememberLazyGridState()
            // Asks for the next page when the last few cards come into view.
            LaunchedEffect(gridState) {
                // snapshotFlow emits only when the result changes, so loadNext fires once on
                // entering the last-six window, not on every scroll frame. With 30 cards, a last
                // visible index of 24 gives 24 >= 24 and asks for a page. When the page arrives,
                // totalItemsCount grows, the value turns false, and it fires again only as the new
                // end comes near.
                snapshotFlow {
                    // When no grid is attached, as while the empty message shows, no item is
                    // visible, last stays -1 and nothing loads.
                    val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                    last >= 0 && last >= gridState.layoutInfo.totalItemsCount - 6
                }.collect { nearEnd -> if (nearEnd) viewModelProvider().loadNext() }
            }
            // isRefreshing is fixed at false, so this screen holds no refreshing state; a pull
            // only calls swipeRefresh.
            PullToRefreshBox(isRefreshing = false, onRefresh = swipeRefresh, modifier = Modifier.fillMaxSize()) {
                if (goods.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(R.string.empty_message),
                            color = AppTheme.colors.secondaryText,
                            style = AppTheme.typography.body,
                        )
                    }
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        state = gridState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
                    ) {
                        // Cards have no key, so they are tracked by their position in the list.
                        items(goods) { presenter ->
                            GoodsCardFeedbackOverlayHost(presenter)
                        }
                    }
                }
            }
        }
    }
}
