/*
 * Renders a view model's component items as a pull-to-refreshable lazy column and scrolls it to
 * indices the view model selects. componentListScreen collects the item list and selection flow,
 * then hands lambdas to refreshableComponentList, which adds pull-to-refresh around
 * componentListLayout, whose addComponentItems turns each item into a keyed lazy entry. The sticky
 * header entry reports its size upward into filterSize, which the selection handler reads to
 * offset scrolls. Each item is drawn by looking up a renderer in the registry.
 */
@file:JvmName("ComponentListLayoutKt")

package app.component.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.assembly.ComponentScreenViewModel
import app.assembly.BannerType
import app.assembly.ComponentRegistry
import app.factory.LocalNestedScrollWrapper
import app.factory.NestedScrollWrapper
import app.factory.rememberNestedScrollWrapper
import viewitem.ViewItem
import app.listeffect.ListStateDelegatorEffect
import app.channel2.AnalyticsTracker
import app.paging.PagingState
import app.ui.draw.trackComposition
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

@Composable
fun componentListLayout(
    getData: () -> List<ViewItem<BannerType, *>>,
    getListStateDelegator: () -> AnalyticsTracker<*>,
    setFilterSize: (IntSize) -> Unit,
    modifier: Modifier,
    type: SkeletonColumnType?,
    listState: LazyListState,
    contentPadding: PaddingValues,
    content: @Composable (ViewItem<BannerType, *>) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = contentPadding
    ) {
        addComponentItems(getData, setFilterSize, content)
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.addComponentItems(
    getData: () -> List<ViewItem<BannerType, *>>,
    setFilterSize: (IntSize) -> Unit,
    content: @Composable (ViewItem<BannerType, *>) -> Unit
) {
    // getData is read once each time the lazy scope is built, and list order becomes display
    // order.
    getData().forEach { viewItem ->
        // Components are dispatched by the ordinal of their ComponentType.
        when (viewItem.type.ordinal) {
            // viewItem.index is the lazy key, so indices must be unique within one list, since
            // LazyColumn rejects duplicate keys.
            21 -> item(key = viewItem.index, contentType = viewItem.type) {
                content(viewItem)
            }
            // The sticky filter header reports its measured size.
            49 -> stickyHeader(key = viewItem.index, contentType = viewItem.type) {
                // onSizeChanged reports the header's pixel size each time it changes, which is
                // written into filterSize in componentListScreen for use as a scroll offset.
                Box(Modifier.onSizeChanged { setFilterSize(it) }) {
                    content(viewItem)
                }
            }
            else -> item(key = viewItem.index, contentType = viewItem.type) {
                content(viewItem)
            }
        }
    }
}

@Composable
fun componentListScreen(
    getViewModel: () -> ComponentScreenViewModel,
    modifier: Modifier = Modifier,
    type: SkeletonColumnType? = SkeletonColumnType.TwoCol,
    listState: LazyListState,
    scrollWrapper: NestedScrollWrapper = rememberNestedScrollWrapper(listState),
    contentPadding: PaddingValues = PaddingValues(bottom = 40.dp),
    onRetry: (() -> Unit)? = null,
    contentSlot: (@Composable BoxScope.(Boolean, Float, @Composable (Modifier) -> Unit) -> Unit)? = null,
    title: String? = null
) {
    // Recomposes this screen whenever itemsState emits a new list.
    val componentItems = getViewModel().itemsState.collectAsState()
    // IntSize.Zero means the sticky header has not been measured yet, and the scroll handler then
    // uses no offset.
    val filterSize = remember { mutableStateOf(IntSize.Zero) }
    // Keyed on scrollWrapper, so collection restarts with a new wrapper and is cancelled when this
    // leaves composition, because launchIn uses the effect's scope.
    LaunchedEffect(scrollWrapper) {
        // Each emission is destructured into the target index and whether it should sit below the
        // sticky header.
        getViewModel().selectedIndexFlow.onEach { (index, keepBelowHeader) ->
            withContext(Dispatchers.Main) {
                // This is null before any item is laid out, and in that case the scroll direction
                // flag is left unchanged.
                val lastVisibleItem = scrollWrapper.listState.layoutInfo.visibleItemsInfo.lastOrNull()
                if (lastVisibleItem != null) {
                    val lastVisibleIndex = lastVisibleItem.index
                    // With the last visible index at 10, selecting 4 sets isScrollingUp to true
                    // and selecting 15 sets it to false. Selecting 10 leaves it unchanged.
                    if (index < lastVisibleIndex) {
                        scrollWrapper.isScrollingUp.value = true
                    } else if (index > lastVisibleIndex) {
                        scrollWrapper.isScrollingUp.value = false
                    }
                }
                // Keep the selected item below the sticky filter header once it has been measured.
                val scrollOffset = if (keepBelowHeader && filterSize.value != IntSize.Zero) {
                    -filterSize.value.height
                } else {
                    0
                }
                // With a measured header 120 px tall and keepBelowHeader true, this calls
                // scrollToItem(index, -120), placing the item 120 px lower than its default
                // position.
                listState.scrollToItem(index, scrollOffset)
            }
        }.launchIn(this)
    }
    // Descendants read scrollWrapper through LocalNestedScrollWrapper instead of receiving it as a
    // parameter.
    CompositionLocalProvider(LocalNestedScrollWrapper provides scrollWrapper) {
        trackComposition(getViewModel().performanceLazy.value) {
            // Passing lambdas instead of values defers reading componentItems and the view model
            // to where they are invoked. The view model serves as the event source and also as the
            // registry that renders each item.
            refreshableComponentList(
                getData = { componentItems.value },
                getListStateDelegator = { getViewModel() },
                onRefresh = { onRetry?.invoke() },
                setFilterSize = { filterSize.value = it },
                modifier = modifier,
                contentPadding = contentPadding,
                type = type,
                listState = listState,
                contentSlot = contentSlot
            ) { viewItem ->
                getViewModel().renderItem(viewItem)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun refreshableComponentList(
    getData: () -> List<ViewItem<BannerType, *>>,
    getListStateDelegator: () -> AnalyticsTracker<*>,
    onRefresh: () -> Unit,
    setFilterSize: (IntSize) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    type: SkeletonColumnType?,
    listState: LazyListState,
    contentSlot: (@Composable BoxScope.(Boolean, Float, @Composable (Modifier) -> Unit) -> Unit)?,
    content: @Composable (ViewItem<BannerType, *>) -> Unit
) {
    val loadState = getListStateDelegator().getEvents().collectAsState()
    ListStateDelegatorEffect(listState, getListStateDelegator(), true, 6)
    // isRefreshing is true only while the latest event equals PagingState.InitialLoadingState.
    val isRefreshing = remember { derivedStateOf { loadState.value == PagingState.InitialLoadingState } }
    // The pull state is built from the current refreshing flag, and onRefresh fires when a pull is
    // released past the threshold, which here only invokes onRetry if one was given.
    val pullRefreshState = rememberPullRefreshState(isRefreshing.value, onRefresh)
    Box(modifier = modifier.pullRefresh(pullRefreshState, true)) {
        // This branch adds no PullRefreshIndicator. The slot receives the refreshing flag, the
        // pull progress and a composable that draws the list with whatever modifier the slot
        // supplies.
        if (contentSlot != null) {
            contentSlot(isRefreshing.value, pullRefreshState.progress) { listModifier ->
                componentListLayout(
                    getData,
                    getListStateDelegator,
                    setFilterSize,
                    listModifier,
                    type,
                    listState,
                    contentPadding,
                    content
                )
            }
        } else {
            componentListLayout(
                getData,
                getListStateDelegator,
                setFilterSize,
                Modifier,
                type,
                listState,
                contentPadding,
                content
            )
            // Aligned to the top center of the Box and drawn after the list, so it appears above
            // the list.
            PullRefreshIndicator(
                isRefreshing.value,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
@NonRestartableComposable
fun ComponentRegistry.renderItem(item: ViewItem<BannerType, *>) {
    // The renderer is looked up by the item's type, and a type with no registered renderer draws
    // nothing. As a NonRestartableComposable, it has no restart scope of its own and recomposes
    // with its caller.
    renderers[item.type]?.render(item.item)
}
