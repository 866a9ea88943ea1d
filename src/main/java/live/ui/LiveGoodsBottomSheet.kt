/*
 * Renders the goods bottom sheet's body by switching on the current ListTab. The registered tab
 * shows registered goods driven by the panel view model. The search tab shows a search panel
 * driven by the cart view model. Both tabs route close, add and remove actions to the shared goods
 * view model.
 */
package live.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetScope
import app.live.ui.RegisteredGoodsScreen
import app.livebroadcast.ListTab
import app.snackbar.SnackBarAnchor
import app.state.collectState
import compose.content.SearchGoodsPanel

internal class LiveGoodsBottomSheet(
    private val viewModel: GoodsSheetFragment,
    private val uiState: State<ListTab>
) : @Composable (BottomSheetScope) -> Unit {
  @Composable
  override fun invoke(
    scope: BottomSheetScope
  ) {
    val goodsViewModel = viewModel.goodsViewModel
    val initialSnos = goodsViewModel.initialSnos.collectState()
    // Reading uiState.value makes the sheet recompose when the tab changes, which swaps the whole
    // branch and drops the other branch's effects.
    when (val tab = uiState.value) {
      is ListTab.RegisteredTab -> {
        val panelViewModel = viewModel.panelViewModel.value
        val registeredUiState = panelViewModel.state.collectState()
        // Keyed on tab, so this effect restarts when the tab value changes and is cancelled when
        // the registered branch leaves composition.
        LaunchedEffect(
          tab,
          TimerUpdateLambda(viewModel)
        )
        // Keyed on the loading flag, so the ErrorSource block restarts each time loading starts or
        // finishes; it receives the State object rather than a snapshot, so it can read the latest
        // value.
        LaunchedEffect(
          registeredUiState.value.isLoading,
          ErrorSource(
            viewModel,
            registeredUiState
          )
        )
        RegisteredGoodsScreen(
          registeredUiState.value,
          goodsViewModel::close,
          DataSourceHelper(viewModel),
          goodsViewModel::removeGoods
        )
      }
      is ListTab.SearchTab -> {
        // The cart view model is only fetched in the search branch, and its search state and
        // results are collected as Compose state, so the panel recomposes on updates.
        val cartViewModel = viewModel.cartViewModel.value
        val searchUiState = cartViewModel.searchState.collectState()
        val searchGoods = cartViewModel.searchResult.collectState()
        Box(
          Modifier
        ) {
          // While the search panel is shown, a system back press closes the sheet through the
          // goods view model.
          BackHandler(onBack = goodsViewModel::close)
          SearchGoodsPanel(
            searchUiState.value,
            LiveStatusBarUpdateLambda(
              searchGoods
            ),
            cartViewModel,
            goodsViewModel::close,
            cartViewModel::toggleSearchBar,
            cartViewModel::selectFilter,
            cartViewModel::updateQuery,
            cartViewModel::searchGoods,
            goodsViewModel::addGoods,
            goodsViewModel::removeGoods,
            LiveStatusBarLambda(
              initialSnos
            )
          )
          // Snackbars are shown above the bottom edge of the panel
          SnackBarAnchor(
            Modifier
              .align(Alignment.BottomCenter)
              .padding(
                bottom = 16.dp
              )
          )
        }
      }
    }
  }
}
