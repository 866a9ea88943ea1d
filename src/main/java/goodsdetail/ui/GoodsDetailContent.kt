package goodsdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme

@Composable
fun GoodsDetailContent(binder: GoodsDetailTabsBinder) {
    val viewModel = binder.viewModel
    val screenState = viewModel.uiState.collectAsStateWithLifecycle()
    val tabs = viewModel.tabGroup.tabs.collectAsStateWithLifecycle()
    // remember keeps one derived state across recompositions instead of recreating it.
    val allowTooltipForGroup = remember { derivedStateOf(TabsDerivedValue(tabs)) }
    val tooltipChecked = viewModel.tooltip.checked.collectAsStateWithLifecycle()
    val sheetItems = viewModel.sheet.items.collectAsStateWithLifecycle()
    // Starts true and follows the app bar listener until this leaves composition.
    val isAppBarExpanded = produceState(true) { appBarListener(binder) }
    // True while the app bar offset keeps changing, false 200 ms after it stops.
    val isAppBarScrolling = produceState(false) { offsetTracking(binder) }

    AppTheme {
        GoodsDetailTabsScreen(
            binder,
            tabs,
            sheetItems,
            isAppBarExpanded,
            isAppBarScrolling,
            allowTooltipForGroup,
            tooltipChecked,
            screenState
        )
    }
}
