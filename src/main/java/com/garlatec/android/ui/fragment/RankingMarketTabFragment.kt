/*
 * Shows one MarketRankingFragment per market type in a single container and switches between them
 * as the shared market-type selection changes. Market types and the selection come from a view
 * model obtained through producers built around requireParentFragment(), so it is shared with the
 * parent. Filter options live in a view model tied to this fragment. If market types are already
 * loaded, onCreate builds the per-type fragments at once; otherwise a selector's callback does it
 * later. Screen arguments can preselect a market type together with style filters.
 */
package com.garlatec.android.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import androidx.fragment.app.createViewModelLazy
import app.ui3.BaseFragment
import base.FragmentFactoryProducer
import base.FragmentOwnerProducer
import base.FragmentViewModelStoreProducer
import base.ParentFragmentFactoryProducer
import base.ParentFragmentOwnerProducer
import base.ParentViewModelStoreProducer
import callback.MarketTypeSelector
import com.garlatec.android.R
import com.garlatec.android.domain.dto.MarketType
import com.garlatec.android.domain.dto.filter.CategoryFilterItem
import com.garlatec.android.domain.dto.filter.FilterStyle
import com.garlatec.android.domain.dto.filter.RankingMarketFilterOption
import com.garlatec.android.viewmodel.util.ScreenTracker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.RankingMarketTabBinding
import filter.FilterViewModel
import injection.HasInjector
import javax.inject.Inject
import logging.Logger
import market.MarketTypeViewModel
import ranking.MarketRankingFragment
import screen.ScreenKey
import analytics.AnalyticsScreen as ScreenName
import tracking.ScreenEvent
import tracking.ScreenId

class RankingMarketTabFragment(override val layoutId: Int = R.layout.fragment_ranking_market_tab) : BaseFragment<RankingMarketTabBinding>(), HasInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var screenTracker: ScreenTracker

    override val screenId: ScreenId = ScreenId.MAIN_MARKET_MARKETRANKING

    /**
     * Resolved on first access, which happens in onCreate, so the parent fragment must be
     * available by then.
     */
    private val marketTypeViewModel: MarketTypeViewModel
        by createViewModelLazy(
            MarketTypeViewModel::class,
            ParentViewModelStoreProducer(ParentFragmentOwnerProducer({ requireParentFragment() }, this)),
            ParentFragmentFactoryProducer({ requireParentFragment() }, this))

    private val filterViewModel: FilterViewModel
        by createViewModelLazy(
            FilterViewModel::class,
            FragmentViewModelStoreProducer(FragmentOwnerProducer(this)),
            FragmentFactoryProducer(this))

    /**
     * Filled by setupTabs; a type missing here makes showMarketTab return without changing the
     * container.
     */
    private val marketTypeFragments = mutableMapOf<MarketType, MarketRankingFragment>()

    /**
     * The block refers to marketTypeSelector itself, which works because the lazy property is
     * already initialized by the time the block runs.
     */
    private val marketTypeSelector: MarketTypeSelector<ObservableList<MarketType>> by lazy {
        MarketTypeSelector<ObservableList<MarketType>> {
            marketTypeViewModel.marketTypes().l(marketTypeSelector)
            setupTabs()
        }
    }

    override fun onArgumentsReceived(type: ScreenEvent, data: Bundle) {
        super.onArgumentsReceived(type, data)

        // Prefers the market type with sno 8, otherwise the first one
        marketTypeViewModel.marketTypes().find { it.sno == 8L }.run { this ?: marketTypeViewModel.marketTypes().firstOrNull() }?.apply {

            // FilterOption set
            showMarketTab(
                this,
                RankingMarketFilterOption(
                    CategoryFilterItem.default(),
                    data.getStringArray("styles")?.map { FilterStyle(it, it) } ?: emptyList()))
            // Each string in the "styles" array becomes a FilterStyle whose two values are that
            // same string, e.g. ["A","B"] gives FilterStyle("A","A") and FilterStyle("B","B"). A
            // missing array gives no styles. When there are no market types at all, nothing is
            // shown or selected.
            marketTypeViewModel.selectPosition(marketTypeViewModel.marketTypes().indexOf(this))
        }
    }

    override fun onScreenShown() {
        super.onScreenShown()
        // Skips retracking when the tracker has not been injected yet.
        if (this::screenTracker.isInitialized) {
            screenTracker.retrackScreen()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty list defers setupTabs to the selector's callback, so tabs are built once,
        // either now or when types arrive.
        if (marketTypeViewModel.marketTypes().isEmpty()) {
            marketTypeViewModel.marketTypes().O(marketTypeSelector)
        } else {
            setupTabs()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the selection observer that setupTabs registered with this fragment as owner.
        marketTypeViewModel.selectedMarketType().removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenName.MARKET_RANKING, mapOf(ScreenKey.SCREEN to ScreenName.MARKET_RANKING.name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(screenTracker.lifecycleObserver())
    }

    private fun setupTabs() {
        marketTypeViewModel.marketTypes().forEach { marketType ->
            marketTypeFragments[marketType] = MarketRankingFragment.newInstance(marketType)
        }

        // The fragment itself, not viewLifecycleOwner, is the owner here, which is why onDestroy
        // removes it explicitly. Selection changes then call showMarketTab without a filter
        // option.
        marketTypeViewModel.selectedMarketType().observe(this) { marketType -> showMarketTab(marketType) }
    }

    private fun showMarketTab(type: MarketType, filterOption: RankingMarketFilterOption? = null) {

        val fragment = marketTypeFragments[type] ?: return

        // Stores the filter option for the type before the fragment is shown; from the selection
        // observer this is null.
        filterViewModel.setFilterOption(type, filterOption)

        // Uses type.name as the tag; any RuntimeException from the chain is logged and swallowed
        // rather than crashing the screen.
        try {
            childFragmentManager.l()
                .s(R.id.layout_market_ranking, fragment, type.name)
                .g(null)
                .i()
        } catch (e: RuntimeException) {
            Logger.error(e)
        }
    }
}
