/*
 * Renders one GoodsListView as a column: up to two radio filter rows, an optional carousel state
 * block and banner, then the goods carousel with a loading overlay. Each filter row has its own
 * LazyListState and coroutine scope. A row opens scrolled to its selected option, and on a pick it
 * scrolls to that option before calling back into item while isFilterLoading shows the spinner.
 * The carousel's listState is shared by the load-more watcher, the bounce hint and
 * GoodsCardCarousel. The hint waits on VisibilityState, which the carousel Box's
 * onGloballyPositioned feeds.
 */
package app.goods2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.LoadingIndicator
import app.compose.border.bottomDivider
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.filter.state2.RadioFilterStyle
import app.filter.state2.toRadioFilterStyle
import app.flipcard.ui.GoodsCardCarousel
import app.flipcard.ui.GoodsCarouselBannerContent
import app.goods.carousel.GoodsListView
import app.scrollhint.LocalScrollHintStore
import app.ui.filter.FilterRadioItem
import app.ui2.AppColors
import commerce.goods.GoodsItemPresenter
import kotlinx.coroutines.launch

/**
 * Goods card carousel: renders the filter radios, banner, and carousel for one item.
 */
@Composable
internal fun GoodsCardCarouselAtomicLayout(
    item: GoodsListView,
    modifier: Modifier = Modifier,
) {
    // Set while a filter selection is being applied
    val isFilterLoading = remember(item) { mutableStateOf(false) }
    // Collected lifecycle-aware: goods feeds the carousel and the end-of-list size check, isActive
    // gates the load-more watcher, and isLoadingMore blocks repeat requests and shows the spinner.
    val goods = item.getRightTabs().collectAsStateWithLifecycle()
    val isActive = item.getBottomTabs().collectAsStateWithLifecycle()
    val isLoadingMore = item.getLeftTabs().collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        val primary = item.getSecondaryRadio()
        if (primary != null) {
            // Falls back to CHIP when viewType is null or converts to null.
            val style = primary.viewType?.toRadioFilterStyle() ?: RadioFilterStyle.CHIP
            // A tab filter with nothing below it gets extra bottom spacing
            val isLastTab = style == RadioFilterStyle.TAB && item.getPrimaryRadio() == null &&
                item.getCarouselState() == null && item.getCarouselBanner() == null
            val scope = rememberCoroutineScope()
            // indexOfFirst gives -1 when selectedValue matches no option, so coerceAtLeast(0)
            // opens the row at its first item.
            val filterListState = rememberLazyListState(
                primary.possibleItems.indexOfFirst { it.queryValue == primary.selectedValue }.coerceAtLeast(0)
            )
            // Keyed on the radio object, so each new radio restarts this and animates to its
            // selection; with no match it leaves the scroll alone.
            LaunchedEffect(primary) {
                val selectedIndex = primary.possibleItems.indexOfFirst { it.queryValue == primary.selectedValue }
                if (selectedIndex >= 0) {
                    filterListState.animateScrollToItem(selectedIndex)
                }
            }
            // The padding is applied first and bottomDivider wraps it, so the divider sits on the
            // already padded modifier.
            var filterModifier: Modifier = if (isLastTab) Modifier.padding(bottom = 12.dp) else Modifier
            if (primary.hasDivider == true) {
                filterModifier = bottomDivider(AppColors.divider, filterModifier)
            }
            FilterRadioItem(
                radioFilter = primary,
                style = style,
                onSelect = { selected ->
                    scope.launch {
                        isFilterLoading.value = true
                        // Suspends until the row has scrolled to the picked option, so item is
                        // only called after the animation; indexOf returning -1 falls back to 0.
                        filterListState.animateScrollToItem(primary.possibleItems.indexOf(selected).coerceAtLeast(0))
                        item.deselectRadio(selected)
                        isFilterLoading.value = false
                    }
                },
                modifier = filterModifier,
                listState = filterListState,
                onDisplay = item::selectRadio,
            )
        }

        val secondary = item.getPrimaryRadio()
        if (secondary != null) {
            // The second row repeats the pattern but has no padding or divider, calls toggleRadio
            // and reports no display.
            val scope = rememberCoroutineScope()
            val filterListState = rememberLazyListState(
                secondary.possibleItems.indexOfFirst { it.queryValue == secondary.selectedValue }.coerceAtLeast(0)
            )
            LaunchedEffect(secondary) {
                val selectedIndex = secondary.possibleItems.indexOfFirst { it.queryValue == secondary.selectedValue }
                if (selectedIndex >= 0) {
                    filterListState.animateScrollToItem(selectedIndex)
                }
            }
            val style = secondary.viewType?.toRadioFilterStyle() ?: RadioFilterStyle.CHIP
            FilterRadioItem(
                radioFilter = secondary,
                style = style,
                onSelect = { selected ->
                    scope.launch {
                        isFilterLoading.value = true
                        filterListState.animateScrollToItem(secondary.possibleItems.indexOf(selected).coerceAtLeast(0))
                        item.toggleRadio(selected)
                        isFilterLoading.value = false
                    }
                },
                listState = filterListState,
            )
        }

        val coupon = item.getCarouselState()
        if (coupon != null) {
            renderCarouselState(coupon)
        }

        val banner = item.getCarouselBanner()
        if (banner != null) {
            GoodsCarouselBannerContent(
                banner = banner,
                onClick = item::scrollToTop,
                onDisplay = item::showLoading,
                modifier = Modifier.padding(
                    bottom = (banner.bottomMargin ?: 8).dp
                ),
            )
        }

        val listState = rememberLazyListState()
        val hintStore = LocalScrollHintStore.current
        // remember(item) builds a fresh tracker, seeded with item.position, whenever the item
        // changes.
        val visibilityState = remember(item) { VisibilityState(item.position) }
        // Plays a scroll hint once the carousel is visible
        if (item.getBottomTabs().collectAsStateWithLifecycle().value && item.position >= 2) {
            val density = LocalDensity.current
            // Runs once per item while the condition holds; if the flow turns false the effect
            // leaves composition and is cancelled.
            LaunchedEffect(item) {
                visibilityState.awaitVisible()
                if (hintStore.shouldShowHint(item)) {
                    bounceScroll(listState, density)
                }
            }
        }

        // Requests more goods when the end of the list is reached
        if (isActive.value) {
            LaunchedEffect(listState, item) {
                // snapshotFlow re-emits only when the last visible index changes. With 10 goods,
                // index 9 calls item.hideLoading() unless a load is running. With no goods the
                // threshold is -1, so the fallback index 0 triggers it at once.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                    .collect { lastIndex ->
                        if (!isLoadingMore.value && lastIndex >= goods.value.size - 1) {
                            item.hideLoading()
                        }
                    }
            }
        }

        Box(
            modifier = Modifier
                .onGloballyPositioned { visibilityState.onPositioned(it) }
                .trackDisplay(item, rememberDisplayTracker(), onDisplay = item::clearFilters)
        ) {
            GoodsCardCarousel(
                getGoodsItems = { goods.value.filterIsInstance<GoodsItemPresenter>() },
                rowCount = item.position,
                state = listState,
                overflow = item.isSelected(),
                onClick = item::reload,
            )
            // One centered spinner covers both filter application and loading more.
            if (isFilterLoading.value || isLoadingMore.value) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center).padding(bottom = 24.dp),
                    size = 48.dp,
                )
            }
        }
    }
}

/**
 * Suspends while the carousel moves back and forth.
 */
private suspend fun bounceScroll(
    listState: LazyListState,
    density: Density,
) {
    // Converted with the current density, e.g. 32dp is 64px at density 2.0.
    val offsetPx = with(density) { 32.dp.toPx() }
    val spec = tween<Float>(
        durationMillis = 300,
        easing = LinearEasing
    )

    // Scrolls forward then back by the same amount, each step 300 ms linear, for about 600 ms in
    // total.
    listState.animateScrollBy(offsetPx, spec)
    listState.animateScrollBy(-offsetPx, spec)
}
