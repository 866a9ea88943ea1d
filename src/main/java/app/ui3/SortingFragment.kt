package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Shows the sorting items of [SortingViewModel] in a [SortingFilterModalScreen].
 */
class SortingFragment : PurchasableOptionsRequest() {
    private val viewModel by PerformanceTimestamps(viewModels<SortingViewModel>(), NoOpStateCallback())

    @Composable
    override fun Content() {
        val screenState by viewModel.selectedItemText.collectAsStateWithLifecycle()
        val items by viewModel.items.collectAsStateWithLifecycle()

        SortingFilterModalScreen(
            selectedItem = screenState,
            sortingItems = items,
            onClickItem = viewModel::onClickItem,
            modifier = Modifier.sentryTag(tag = "Content"),
        )
    }
}
