package app.goods.ranking

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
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
     * Resolved once, on first access rather than at construction; LazyThreadSafetyMode.NONE means
     * it must only be read from one thread.
     */
    private val filterOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        ConditionalFragmentSupplier(this, 0)()
    }


    private val categoryOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        GrandParentFragmentProvider(this)()
    }

    /**
     * This fragment itself, so the ranking view model lives and dies with this fragment instance.
     */
    private val rankingOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Kept in filterOwner's store, so any fragment using the same owner gets this same instance.
     * Without an owner factory, this fragment's factory and empty extras are used.
     */
    private val filterViewModel: MarketFilterViewModel by EffectEvaluator(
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
     * Same store lookup as above, scoped to categoryOwner; not wrapped in EffectEvaluator.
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

    private val rankingViewModel: RankingMarketListViewModel by EffectEvaluator(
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
     * Collection runs in the view lifecycle scope, so it ends when the view is destroyed and
     * pauses below STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forward filter changes only while both view models refer to the same ranking.
        filterViewModel.selectedFilter
            .filter { filterViewModel.selectedRankingKey == rankingViewModel.rankingKey }
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach(action = rankingViewModel::setFilter)
            .launchIn(scope = viewLifecycleOwner.lifecycleScope)

        // Registered on the fragment lifecycle, not viewLifecycleOwner, so it follows the fragment
        // rather than its view.
        lifecycle.addObserver(ScreenLifecycleObserver(
            categoryViewModel.visible,
            categoryViewModel
        ))
    }

    @Composable
    override fun renderContent() {

        val listState = rememberLazyListState()



        val garneRixApplicableList by rankingViewModel.garneRixApplicable.collectAsState()
        val filterContentValue by filterViewModel.content.state.collectAsState()
        val filterSortValue by filterViewModel.sort.selection.collectAsState()
        val filterCategory2Value by filterViewModel.category.selection.collectAsState()
        val filterForAgeTagValue by filterViewModel.ageTag.selection.collectAsState()
        val filterForRecommendUserTagValue by filterViewModel.recommendUserTag.collectAsState()
        val filterForSearchText by rankingViewModel.searchText.collectAsState()
        val filterForOtherMarketValue by rankingViewModel.filterState.otherMarket.collectAsState()

        // The delegated state reads inside the calculation are tracked, so no remember keys are
        // needed. For example, empty search text and a null otherMarket give true; search text
        // "abc" gives false.
        val isShowRegisteredMarketInfoValue by remember {

            derivedStateOf(calculation = object : () -> Boolean {
                override fun invoke(): Boolean {
                    return filterForSearchText.isNullOrEmpty() && filterForOtherMarketValue == null
                }
            })
        }

        // True when otherMarket is null or empty.
        val realDefaultValue by remember {

            derivedStateOf(object : () -> Boolean {
                override fun invoke(): Boolean {
                    return filterForOtherMarketValue.isNullOrEmpty()
                }
            })
        }

        // Keyed on Unit, so it starts once; every filter emission jumps the list back to the top.
        LaunchedEffect(Unit) {
            filterViewModel.selectedFilter.collect { listState.scrollToItem(0) }
        }

        LaunchedEffect(Unit) {
            // snapshotFlow emits only when the index changes, not on every scroll frame.
            snapshotFlow { listState.firstVisibleItemIndex }
                .collect { index -> rankingViewModel.onScrolled(index) }
        }


        // onClickTag is passed twice, so both tag parameters share one handler.
        MarketRankingScreen(
            listState,
            isShowRegisteredMarketInfoValue,
            realDefaultValue,
            filterViewModel.selectedFilter.value.second.isEmpty(),
            { rankingViewModel },
            rankingViewModel::requestReset,
            { filterContentValue },
            { filterSortValue },
            { filterCategory2Value },
            { filterForAgeTagValue },
            { filterForRecommendUserTagValue },
            { garneRixApplicableList },
            filterViewModel::onResetFilterClicked,
            filterViewModel::onAgeTagClicked,
            filterViewModel::onClickTag,
            filterViewModel::onClickTag,
            modifier = Modifier.sentryTag("Content")
        )


    }
}
