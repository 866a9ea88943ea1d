/*
 * Fragment whose Compose content follows two flows from SortingViewModel and sends item clicks
 * back to it.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.sentry.compose.SentryModifier.sentryTag
import app.effect3.NoOpStateCallback
import app.sorting.SortingViewModel
import app.ui.section2.SortingFilterModalScreen

/**
 * Shows the sorting items of [SortingViewModel] in a [SortingFilterModalScreen].
 */
class SortingFragment : HiltInjectedFragmentD() {
    /**
     * The viewModels delegate is wrapped by bindViewModel with a callback that does nothing on
     * state changes.
     */
    private val viewModel by bindViewModel(viewModels<SortingViewModel>(), NoOpStateCallback())

    @Composable
    override fun RenderContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates pause when the fragment is in the background.
        val screenState by viewModel.selectedItemText.collectAsStateWithLifecycle()
        val items by viewModel.sortingItems.collectAsStateWithLifecycle()

        SortingFilterModalScreen(
            selectedItemText = screenState.orEmpty(),
            sortingList = items,
            onClickItem = viewModel::onClickItem,
            modifier = Modifier.sentryTag(tag = "Content"),
        )
    }
}
