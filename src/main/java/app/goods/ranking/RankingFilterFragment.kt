/*
 * Hosts a Compose ranking list whose filter state comes from a view model held in another owner's
 * store, while the list itself lives in a view model scoped to this fragment. Filter selections
 * flow one way: in onViewCreated each selected filter goes to the ranking view model only while
 * the view is started and the selected market matches this page's market type. renderContent reads
 * both view models' state flows, derives the loading flags, and hands lambdas and method
 * references to MarketRankingScreen, which calls back into the filter view model for user actions.
 * Scroll position is reported to a third, category-level view model.
 */
package app.goods.ranking

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.effect3.NoOpStateCallback
import app.flags.RankingMarketListViewModel
import app.paging.PagingState
import app.market.ranking.MarketFilterViewModel
import app.ranking.filter2.MarketRankingScreen
import app.screen.ScreenLifecycleObserver
import app.screen.ScreenModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RankingFilterFragment: InjectableLegacyFragment() {


    /**
     * Resolved lazily on first access, which comes from onViewCreated after the fragment is
     * attached, so the owner lookup never runs during construction.
     */
    private val filterOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        ConditionalFragmentSupplier.RankingFilterFragmentParent(this)()
    }


    private val categoryOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        GrandParentFragmentProvider(this)()
    }

    /**
     * Scopes the ranking view model to this fragment, so each page instance keeps its own list.
     */
    private val rankingOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * If the owner lacks default factories, empty extras and this fragment's own factory are used
     * instead; any fragment reaching the same store gets the same instance.
     */
    private val filterViewModel: MarketFilterViewModel by bindViewModel(
        createViewModelLazy(
            MarketFilterViewModel::class,
            { filterOwner.viewModelStore },
            { (filterOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { (filterOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }),
        NoOpStateCallback()
    )

    /**
     * Taken from the store of the owner that GrandParentFragmentProvider returns, with the same
     * factory fallback as filterViewModel.
     */
    private val categoryViewModel: ScreenModel by createViewModelLazy(
        ScreenModel::class,
        { categoryOwner.viewModelStore },
        { (categoryOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty },
        { (categoryOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory })

    private val rankingViewModel: RankingMarketListViewModel by bindViewModel(
        createViewModelLazy(
            RankingMarketListViewModel::class,
            { rankingOwner.viewModelStore },
            { (rankingOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { (rankingOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }),
        NoOpStateCallback()
    )

    /**
     * The collection runs in the view's lifecycle scope, so it is cancelled when the view is
     * destroyed and set up again for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forward filter changes only while this page's market type is the selected one.
        filterViewModel.selectedFilter
            .filter { filterViewModel.selectedMarket?.sno == rankingViewModel.marketType?.sno }
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach(action = rankingViewModel::setFilter)
            .launchIn(scope = viewLifecycleOwner.lifecycleScope)

        // Registered on viewLifecycleOwner, so it follows the view and is dropped along with it.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(
            categoryViewModel.visible,
            categoryViewModel
        ))
    }

    @Composable
    override fun renderContent() {

        // Remembered across recompositions so both scroll effects below and MarketRankingScreen
        // share one scroll position.
        val listState = rememberLazyListState()



        val pagingState by rankingViewModel.getEvents().collectAsState()
        val marketStateList by rankingViewModel.itemsState.collectAsState()
        val styleFilters by filterViewModel.styleOptions.collectAsState()
        val selectedFilter by filterViewModel.selectedFilter.collectAsState()

        // The first page shows the loading row; a reload over shown rows shows the pull indicator.
        val isInitialLoading = pagingState == PagingState.InitialLoadingState
        // Recomputed on every recomposition from the current selection; it drives the rank-change
        // row, and the lambda passed to the screen returns its negation.
        val isDefaultFilter = filterViewModel.isDefaultFilter(selectedFilter)

        // selectedFilter is a StateFlow (collectAsState takes no initial value), so its current
        // value arrives at once and the list also jumps to the top on first composition; choosing
        // an equal filter emits nothing and keeps the position.
        LaunchedEffect(Unit) {
            filterViewModel.selectedFilter.collect { listState.scrollToItem(0) }
        }

        LaunchedEffect(Unit) {
            // snapshotFlow emits only when the index changes: scrolling from 0 to 1 reports true,
            // 1 to 2 reports true again, and returning to 0 reports false.
            snapshotFlow { listState.firstVisibleItemIndex }
                .collect { index -> categoryViewModel.updateScrolledFromTop(index > 0) }
        }

        // The rank-change row is shown only for the unfiltered ranking.
        MarketRankingScreen(
            listState,
            isInitialLoading && marketStateList.isEmpty(),
            isInitialLoading && marketStateList.isNotEmpty(),
            isDefaultFilter,
            { rankingViewModel },
            rankingViewModel::reset,
            { !isDefaultFilter },
            { selectedFilter.first },
            { selectedFilter.second.category },
            { selectedFilter.second.selectedStyles },
            { styleFilters },
            { marketStateList },
            filterViewModel::onResetFilterClicked,
            filterViewModel::onAgeTagClicked,
            filterViewModel::selectIndex,
            filterViewModel::selectIndex,
            modifier = Modifier.sentryTag("Content")
        )


    }
}
