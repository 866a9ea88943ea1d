/*
 * Shows a refreshable, scrollable list of events and promotions, with an optional footer tied to
 * the same scroll position. EventListScreenRoot collects the flows of the two view models in a
 * lifecycle-aware way and hands the values down. It also hands method references down as
 * callbacks. EventListScreen holds no state of its own. It passes data into the scaffold and
 * content and sends every user action back out through those callbacks. One LazyListState is
 * shared by the scaffold and the footer, so both follow the same scroll position.
 */
package app.eventlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.insets.PagerContent
import app.lazylist.LazyListScaffold
import app.liststate.ListStateDelegator
import app.main.PromotionViewModel
import app.paging.PagingState
import com.meltatec.feature.ably.domain.dto.promotion.PromotionCoupon
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import beldefen.BeldeFenViewModel

/**
 * Stateless screen that gets all data as parameters and reports every tap or refresh through the
 * lambdas, so the caller owns all state.
 */
@Composable
fun EventListScreen(
    items: List<Any>,
    listStateDelegator: ListStateDelegator,
    refreshing: Boolean,
    showPromotionBanner: Boolean,
    hasNoEvents: Boolean,
    onRefresh: () -> Unit,
    onClickMyCoupon: () -> Unit,
    onClickPromotionCoupon: (PromotionCoupon) -> Unit,
    onClickPromotion: (PromotionItem) -> Unit,
    onClickBeldeFen: () -> Unit,
    hideClosedEventTitle: () -> Unit,
    modifier: Modifier,
    listState: LazyListState,
    showFooter: Boolean,
) {
    // The content is drawn even when there are no events, and receives hasNoEvents.
    // The interop connection lets this list take part in nested scrolling with a View-based
    // parent; without it, scrolls here would not reach that parent.
    LazyListScaffold(
        analyticsBinder = listStateDelegator,
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        scrollState = listState,
        isRefreshable = true,
        isRefreshVisible = refreshing,
        onRefresh = onRefresh,
    ) {
        // The list is passed on as List<Any> without being inspected here, so each item's type is
        // handled inside EventListContent.
        EventListContent(
            list = items,
            onClickMyCoupon = onClickMyCoupon,
            onClickPromotionCoupon = onClickPromotionCoupon,
            onClickPromotion = onClickPromotion,
            showPromotionBanner = showPromotionBanner,
            onClickBeldeFen = onClickBeldeFen,
            hasNoEvents = hasNoEvents,
            hideClosedEventTitle = hideClosedEventTitle,
        )
    }

    if (showFooter) {
        // The Box fills the whole area so that Alignment.BottomEnd can pin the footer to the
        // bottom end corner.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Gets the same listState as the scaffold, so it reads the live scroll position of the
            // list above.
            PagerContent(
                listState = listState,
                modifier = Modifier.align(Alignment.BottomEnd),
                duration = 0,
            ) {
            }
        }
    }
}

@Composable
fun EventListScreenRoot(
    viewModel: PromotionViewModel,
    notificationState: BeldeFenViewModel,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    showFooter: Boolean = true,
) {
    // Kept as a State object rather than delegated with by, so the derivedStateOf below reads
    // .value inside its block and tracks changes to it.
    val loadState = viewModel.listState.stateFlow.collectAsStateWithLifecycle()
    val items by viewModel.itemsState.collectAsStateWithLifecycle()
    // Recomputed only when the loader's state changes
    val refreshing by remember { derivedStateOf { loadState.value == PagingState.InitialLoadingState } }
    // An empty-event flag from the view model, passed down unchanged.
    val hasNoEvents by viewModel.hasNoEvents.collectAsStateWithLifecycle()
    // Comes from the second view model, not the one that supplies the items.
    val showPromotionBanner by notificationState.showBeldeFen.collectAsStateWithLifecycle()
    // The refresh indicator shows only while the state equals PagingState.InitialLoadingState. Any
    // other loading state leaves refreshing false. A pull to refresh calls viewModel.reload.
    EventListScreen(
        items = items,
        listStateDelegator = viewModel,
        refreshing = refreshing,
        showPromotionBanner = showPromotionBanner,
        hasNoEvents = hasNoEvents,
        onRefresh = viewModel::reload,
        onClickMyCoupon = viewModel::onClickMyCoupon,
        onClickPromotionCoupon = viewModel::onClickPromotionCoupon,
        onClickPromotion = viewModel::onClickPromotion,
        onClickBeldeFen = notificationState::onClickBeldeFen,
        hideClosedEventTitle = viewModel::hideClosedEventTitle,
        modifier = modifier,
        listState = listState,
        showFooter = showFooter,
    )
}
