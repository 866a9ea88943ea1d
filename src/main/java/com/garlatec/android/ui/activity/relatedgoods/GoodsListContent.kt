/*
 * Draws the related-goods list screen from RelatedGoodsViewModel state. GoodsListContent collects
 * the view model's uiState and hands its fields and handler references to screenContent, which
 * collects the goods and paging state on its own and builds the header and the paged list. The
 * list uses the LazyListState provided through LocalListState when one exists, so the scroll
 * position is kept by the caller; otherwise it remembers its own.
 */
package com.garlatec.android.ui.activity.relatedgoods

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.factory.LocalListState
import app.lazylist.LazyListScaffold
import app.compose.state.rememberDisplayTracker
import app.main.RelatedGoodsViewModel
import app.market.ui2.GoodsSection
import app.paging.PagingState
import app.ui.badge.TodayEmptyView
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Written as an extension on the view model so its flows and handlers are reached through this;
 * GoodsListActivity calls it inside ScreenNavigation.render.
 */
@Composable
internal fun RelatedGoodsViewModel.GoodsListContent() {
    // Collection follows the lifecycle, so the state stops updating while the screen is below
    // started and resumes with the latest value.
    val uiState by uiState.collectAsStateWithLifecycle()
    screenContent(
        title = uiState.title,
        totalCount = uiState.totalCount,
        isTodayToggleVisible = uiState.isTodayToggleVisible,
        isTodayToggleOn = uiState.isTodayToggleOn,
        listViewModel = this,
        onChangeTodayToggle = this::onChangeTodayToggle,
        onClickEmptyToday = this::onClickEmptyToday,
        modifier = Modifier.sentryTag("GoodsListScreen"),
        swipeRefresh = this::swipeRefresh,
    )
}

/**
 * The list's screen: the top bar with its title, the header with the total count and the
 * today-delivery toggle, then the goods cards three to a row, the next page asked for near the end;
 * a pull reloads it. With the toggle on and no goods, the today-delivery empty view.
 */
@Composable
private fun screenContent(
    title: String,
    totalCount: Int,
    isTodayToggleVisible: Boolean,
    isTodayToggleOn: Boolean,
    listViewModel: RelatedGoodsViewModel,
    onChangeTodayToggle: (Boolean) -> Unit,
    onClickEmptyToday: () -> Unit,
    modifier: Modifier,
    swipeRefresh: () -> Unit,
) {
    // Goods and paging come from separate flows rather than uiState, so a new page recomposes the
    // list without touching the header fields.
    val goods by listViewModel.itemsState.collectAsStateWithLifecycle()
    val paging by listViewModel.getEvents().collectAsStateWithLifecycle()
    // Falls back to a local state only when no provider supplies one; that local state is lost if
    // this leaves composition.
    val listState = LocalListState.current ?: rememberLazyListState()
    // One tracker is shared by every row's GoodsSection.
    val displayTracker = rememberDisplayTracker()
    AppTopBarScaffold(modifier = modifier, title = title, navigationIcon = { BackButton() }) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().height(38.dp).padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The %,d pattern groups digits by the default locale, so 12345 shows as "전체
                // 12,345개" where the grouping mark is a comma.
                Text(
                    text = String.format("전체 %,d개", totalCount),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.headerTextColor,
                    style = AppTheme.typography.headerTextStyle,
                )
                if (isTodayToggleVisible) {
                    // The whole row is the toggle and receives the negated current value, so
                    // tapping either the checkbox or the icon flips it; the checkbox gets a null
                    // handler so it takes no clicks of its own.
                    Row(
                        modifier = Modifier.toggleable(value = isTodayToggleOn, onValueChange = onChangeTodayToggle),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End,
                    ) {
                        Checkbox(
                            checked = isTodayToggleOn,
                            onCheckedChange = null,
                            colors = CheckboxDefaults.colors(checkedColor = AppColors.checkboxCheckedColor),
                        )
                        Image(painter = painterResource(R.drawable.icon_today_text), contentDescription = null)
                    }
                }
            }
            // The list pages through the view model (the next page near the end) and a pull reloads
            // it; with the toggle on and no goods, its one row is the today-delivery empty view.
            LazyListScaffold(
                listViewModel,
                modifier = Modifier.fillMaxSize(),
                scrollState = listState,
                verticalArrangement = Arrangement.spacedBy(2.dp),
                contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
                isRefreshable = true,
                onRefresh = swipeRefresh,
            ) {
                // Skipping the initial loading state keeps the empty view from showing before the
                // first page arrives; with the toggle off an empty list simply has no rows.
                if (goods.isEmpty() && isTodayToggleOn && paging !is PagingState.InitialLoadingState) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(top = 160.dp), contentAlignment = Alignment.Center) {
                            TodayEmptyView(onClick = onClickEmptyToday)
                        }
                    }
                } else {
                    // Seven goods give rows of 3, 3 and 1, so the last row can be shorter; an
                    // empty list yields no rows.
                    items(goods.chunked(3)) { row -> GoodsSection(row, displayTracker) }
                }
            }
        }
    }
}
