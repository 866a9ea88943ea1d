package app.search.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.component.screen.componentListScreen
import app.factory.NestedScrollWrapper
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType
import databinding.SearchResultBinding

/**
 * Base of the search result screen: its binding, the result list over the screen's component view
 * model, and the filter model that the floating filter toggle reads and sets.
 */
abstract class BaseSearchFragment : HiltScreenFragment<SearchResultBinding>() {

    /** Only valid between onCreateView and onDestroyView. */
    val binding: SearchResultBinding
        get() = requireBinding()

    /** The result list's selected and available filters, over the screen's component view model. */
    val filterViewModel: FilterViewModel by lazy { FilterViewModel(screenViewModel) }

    /**
     * The result list: the components of the SEARCH_RESULT screen (the goods found for the query),
     * page by page, with the skeleton of [modelListState] while the first page loads.
     */
    @Composable
    fun SkeletonSectionContent(
        listState: LazyListState,
        nestedScrollWrapper: NestedScrollWrapper,
        modelListState: SkeletonColumnType,
    ) {
        componentListScreen(
            getViewModel = { screenViewModel },
            type = modelListState,
            listState = listState,
            scrollWrapper = nestedScrollWrapper,
            onRetry = { screenViewModel.refresh() },
        )
    }
}
