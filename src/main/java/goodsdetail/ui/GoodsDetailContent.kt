package goodsdetail.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme

@Composable
fun GoodsDetailContent(binder: GoodsDetailTabsBinder) {
    val viewModel = binder.viewModel
    // The goods' first rendering (cover, market, name, price), set once the basic goods has loaded.
    val screenState = viewModel.firstRendering.collectAsStateWithLifecycle()

    AppTheme {
        GoodsDetailTabsScreen(screenState)
    }
}
