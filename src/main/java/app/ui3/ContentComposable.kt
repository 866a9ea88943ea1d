/*
 * Shows the overview screen for the held view model through a callable object, passing viewModel23
 * and a list state that falls back to a remembered one when LocalListState provides none.
 */
package app.ui3

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.factory.LocalListState
import app.overview.OverviewScreenRoot

internal class ContentComposable(
    private val viewModel: ViewModelScreen,
) {
    @Composable
    operator fun invoke() {
        OverviewScreenRoot(
            viewModel = viewModel.viewModel23,
            modifier = Modifier,
            listState = LocalListState.current ?: rememberLazyListState(),
        )
    }
}
