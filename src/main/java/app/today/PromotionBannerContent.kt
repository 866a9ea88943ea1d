/*
 * Builds the Today screen from a column holding a promotion banner above the component list, with
 * an overlay layered over it. Banner and refresh data come from the fragment's componentViewModel
 * screen state. The list and the overlay are driven by fragment.viewModel, and a pull-to-refresh
 * is handed to PromotionRefreshCallback.
 */
package app.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import component.ComponentListScreen
import component.PromotionBanner
import event.EventHandler
import overlay.ScreenOverlay
import androidx.compose.foundation.lazy.LazyListState

@Composable
fun PromotionBannerContent(
    fragment: TodayFragment,
    navigator: LazyListState,
    eventHandler: EventHandler,
) {
    // Box draws its children in order, so the second Box, holding the overlay, is drawn over the
    // column.
    Box {
        Column {
            val state = fragment.componentViewModel.componentScreen.collectAsState()
            // When the screen state is still null, the banner flag falls back to false.
            val syroLixBanner = state.value?.syroLixBanner ?: false
            val pullToRefreshState = fragment.componentViewModel.pullToRefreshState

            // State is passed as a lambda so the banner reads the current value whenever it calls
            // it.
            PromotionBanner(
                { state.value },
                syroLixBanner,
                pullToRefreshState,
                fragment.componentViewModel::onClickBanner,
                fragment.componentViewModel::onClickTodayBanner,
                Modifier.fillMaxWidth(),
            )

            // Keyed on fragment, so the same callback instance survives recompositions and is
            // rebuilt only when the fragment changes.
            val onRefresh = remember(fragment) { PromotionRefreshCallback(fragment) }
            // Both this and refreshTitle are null whenever the state or its refresh is null.
            val refreshContent = state.value?.refresh?.let { RefreshTypoContent(it).content }
            val refreshTitle = state.value?.refresh?.title

            ComponentListScreen(
                viewModelProvider = { fragment.viewModel },
                navigator = navigator,
                eventHandler = eventHandler,
                onRefresh = onRefresh,
                refreshContent = refreshContent,
                refreshTitle = refreshTitle,
            )
        }

        Box(modifier = Modifier.fillMaxWidth()) {
            ScreenOverlay(
                fragment.viewModel.overlayState,
                navigator,
                Modifier.align(Alignment.Center),
            )
        }
    }
}
