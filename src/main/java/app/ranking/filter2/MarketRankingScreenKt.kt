/*
 * Lays out a market ranking list with pull-to-refresh: a Box holds a LazyColumn filled by
 * FilterLazyListContent, and a PullRefreshIndicator is drawn over the column's top. The filter
 * selections, style options and market items arrive as lambdas and are passed on unchanged, so
 * their values are read inside the list content rather than here. Impression events from the
 * tracker returned by listStateDelegator are collected as state and handed to the list as
 * visibilityState. The same tracker and the list state also go to LazyListPrefetch.
 */
package app.ranking.filter2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel2.AnalyticsTracker
import app.counter.MarketStandardItem
import app.lazylist.LazyListPrefetch
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MarketRankingScreen(
    lazyListState: LazyListState,
    isLoading: Boolean,
    isRefreshing: Boolean,
    visibilityEnabled: Boolean,
    listStateDelegator: () -> AnalyticsTracker<*>,
    onRefresh: () -> Unit,
    visibleResetFilter: () -> Boolean,
    getSelectedAgeTag: () -> AgeTag,
    getSelectedCategory: () -> CategoryFilterItem,
    getSelectedStyles: () -> List<FilterStyle>,
    styleFilters: () -> List<FilterStyle>,
    marketStateList: () -> List<MarketStandardItem>,
    onResetFilterClicked: () -> Unit,
    onAgeTagClicked: (AgeTag) -> Unit,
    onCategoryClicked: (Int) -> Unit,
    onStyleClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state survives recompositions but gets the current isRefreshing on each one. The
    // indicator below must use this same object to follow the drag.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
    )
    // Collection runs only while the lifecycle is at least STARTED. The State object itself is
    // passed down, so its value is read inside the list content and not in this function.
    val impressionEvents = listStateDelegator().getEvents().collectAsStateWithLifecycle()

    LazyListPrefetch(
        lazyListState = lazyListState,
        listStateDelegator = listStateDelegator(),
        true,
    )

    // Pull-to-refresh is always enabled here. The interop connection lets this composable's nested
    // scrolling reach the nested-scroll parent of a hosting Android View.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(
                state = refreshState,
                enabled = true,
            )
            .nestedScroll(rememberNestedScrollInteropConnection()),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            state = lazyListState,
        ) {
            // FilterLazyListContent returns a function that is applied at once to this
            // LazyListScope, so its items become direct items of this column.
            FilterLazyListContent(
                isLoading = isLoading,
                items = marketStateList,
                ageFilterVisible = visibleResetFilter,
                selectedAgeTag = getSelectedAgeTag,
                selectedCategory = getSelectedCategory,
                selectedStyles = getSelectedStyles,
                allStyles = styleFilters,
                onReset = onResetFilterClicked,
                onAgeTagClick = onAgeTagClicked,
                onCategoryClick = onCategoryClicked,
                onStyleClick = onStyleClicked,
                isEditable = visibilityEnabled,
                visibilityState = impressionEvents,
            )(this)
        }

        // It is declared after the LazyColumn so it draws on top, and the 60dp vertical padding
        // keeps it below the top edge.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = refreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(vertical = 60.dp),
        )
    }
}
