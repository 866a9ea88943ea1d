/*
 * Lays out the component list above a banner. The list reads the fragment's screen view model and
 * scrolls with the given LazyListState, while the banner reads the component view model's screen
 * state and sends clicks back to it.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.component.screen.ScreenBannerLayout
import app.component.screen.componentListScreen
import androidx.compose.foundation.lazy.LazyListState

class ComponentListContent(val fragment: MainScreenFragment, val navigator: LazyListState) {

    @Composable
    operator fun invoke() {
        Column {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                componentListScreen(
                    getViewModel = { fragment.screenViewModel },
                    listState = navigator,
                )
            }

            // Banner section below the component list
            val screenState = fragment.componentViewModel.componentScreen.collectAsState()

            // Remembered per State object, so the provider keeps its identity across
            // recompositions yet always reads the current value.
            val screenProvider = remember(screenState) {
                { screenState.value }
            }
            val screenValue = screenState.value
            // A null screen counts as no banner.
            val isSyroLixBanner = screenValue?.syroLixBanner ?: false
            val screenModifier = Modifier.fillMaxWidth()
            val scriptData = fragment.componentViewModel.syroLixInfoState
            val viewModel = fragment.componentViewModel
            // Method references are remembered per view model, so the banner gets the same
            // callback instances on each recomposition.
            val bannerClickCallback = remember(viewModel) { viewModel::onBannerClick }
            val todayBannerClickCallback = remember(viewModel) { viewModel::fetchBannerImage }

            ScreenBannerLayout(
                getComponentScreen = screenProvider,
                syroLixBanner = isSyroLixBanner,
                syroLixInfoState = scriptData,
                onClickBanner = bannerClickCallback,
                onClickTodayBanner = todayBannerClickCallback,
                modifier = screenModifier
            )
        }
    }
}
