/*
 * Hosts the market ranking screen, with a Compose row of market-type tabs above a container whose
 * child fragment changes with the tab. A tab click updates state in a fixed order: the selected
 * index, then the filter view model's market and options, then the screen-view log and the child
 * fragment replacement. Deep links either choose an index directly or keep the market number until
 * markets load, and they can leave a style to be applied at the next market change.
 */
package app.goods.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.deeplink5.DeeplinkTrack
import app.effect3.NoOpStateCallback
import app.flags.MarketTypeSelector
import app.flags.RankingMarketTypeViewModel
import app.market.MarketRankingTypeTabs
import app.market.ranking.AutoAgeSelector
import app.market.ranking.MarketFilterViewModel
import app.media.ScrollToTopListener
import app.screen.ScreenModel
import app.ui.binding.RankingMarketTabBinding
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.meltatec.feature.commerce.domain.dto.MarketType
import com.garlatec.android.R
import kotlinx.coroutines.launch
import timber.log.Timber
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import analytics.logScreenView
class RankingMarketTabFragment : InjectableBindingFragment<RankingMarketTabBinding>(), ScrollToTopListener {

    override fun getDeepLinkConfig(): DeeplinkTrack = DeeplinkTrack.RANKING_MARKET

    private val rankingViewModel: MarketFilterViewModel by bindViewModel(
        viewModels<MarketFilterViewModel>(),
        NoOpStateCallback(),
    )

    /**
     * Scoped to the activity, so its callback map is shared with other fragments of that activity
     * and outlives this view.
     */
    private val actionViewModel: ScreenModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Schedules a view log for the next resume, but only once the lifecycle has reached CREATED.
     */
    override fun onEffectsBound() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            marketTabViewModel.screenContext.tracker.logViewOnNextResume()
        }
    }

    val marketTabViewModel: RankingMarketTypeViewModel by bindViewModel(
        viewModels<RankingMarketTypeViewModel>(),
        NoOpStateCallback(),
    )

    /**
     * Positions match marketTypes indices; a tab index beyond this list makes onClickMarketTypeTab
     * throw IndexOutOfBoundsException.
     */
    internal val tabFragments = arrayListOf<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last argument tells the tracker whether the fragment is being restored from saved
        // state.
        marketTabViewModel.screenContext.tracker.trackScreen(
            viewLifecycleOwner,
            AnalyticsScreen.MARKET_RANKING.name,
            savedInstanceState != null,
        )
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = MarketTabLifecycleProbe(this@RankingMarketTabFragment))

        requireBinding().marketTypeTab.setContent {
            Column(
                Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MarketRankingTypeTabs(marketTabViewModel, ::onClickMarketTypeTab)
            }

        }
        // Keyed by class, so a recreated fragment replaces the older instance's bound reference.
        actionViewModel.run {
            // register scroll-to-top as this screen's additional action
            callbacks[RankingMarketTabFragment::class] = ::scrollToTop
        }
    }

    /**
     * Re-clicking the current market skips the filter block but still logs and replaces the child
     * fragment. Example: with selectedMarket sno 3, clicking sno 3 keeps the filters, and clicking
     * sno 5 applies the options stored for sno 5.
     */
    internal fun onClickMarketTypeTab(marketType: MarketType, index: Int) {
        marketTabViewModel.run {
            val type = marketTypes.value[index]
            selectedIndex.value = index
            screenContext.launch(block = MarketTypeSelector(type, this))
        }
        rankingViewModel.run {
            val old = selectedMarket
            if (old == null || marketType.sno != old.sno) {
                // True only when no market was chosen before, and AutoAgeSelector receives this
                // flag.
                val onFirstLoad = (old == null)
                selectedMarket = marketType
                // a style handed over by a deep link is appended once
                val marketOption: RankingMarketFilterOption =
                    (filterOptions[marketType.sno] ?: defaultOption).let { option ->
                        pendingStyle?.let { selected ->
                            option.copy(
                                selectedStyles = option.selectedStyles + listOf(FilterStyle(selected, selected))
                            )
                                .also { pendingStyle = null }
                        } ?: option
                    }
                // Uses the options stored for this sno, or else defaultOption. A pending style
                // becomes a FilterStyle that holds the string twice, and clearing pendingStyle
                // stops later switches from adding it again.
                applyOption(marketOption)
                scope.launch(block = AutoAgeSelector(this, marketType, onFirstLoad))
            }
        }
        tabFragments[index].run {
            selectMarketTab(this)
        }
    }

    /**
     * Only expands the app bar, and only when the fragment is at least CREATED.
     */
    override fun scrollToTop() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // The binding is gone once the view is destroyed, and then nothing happens.
            if (view != null) requireBinding().appbar.setExpanded(true)
        }
    }

    /**
     * getLong returns 0 when market_type_sno is absent. An sno missing from the list gives -1,
     * which is coerced to the first tab: with snos [4, 7], sno 7 selects index 1 and sno 9 selects
     * index 0. Only selectedIndex changes here.
     */
    override fun onDeepLinkWithFlag(type: DeepLinkType, data: Bundle, isReplace: Boolean) {
        val marketTypeSno = data.getLong("market_type_sno")

        marketTabViewModel.run {
            if(marketTypes.value.isNotEmpty()) {
                marketTypes.value.indexOfFirst { marketType ->
                    marketType.sno == marketTypeSno
                }.let { targetMarketIndex ->
                    val newIndex = targetMarketIndex.coerceAtLeast(0)
                    selectedIndex.value = newIndex
                }
            } else {
                savedMarketSno.value = marketTypeSno
            }
        }

        // If MARKET_STYLE is absent, any earlier pending style stays in place.
        data.getString("MARKET_STYLE")?.let { s: String ->
            rankingViewModel.pendingStyle = s
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = RankingMarketTabBinding.inflate(inflater, container, false)
}

/**
 * Each switch replaces the container's fragment and adds a back-stack entry.
 */
private fun RankingMarketTabFragment.selectMarketTab(tabFragment: Fragment) {
    marketTabViewModel.run {
        // Reads selectedIndex, so the caller must set it before this call. A page off screen (the
        // home pager's neighbour) logs this view when it comes on screen.
        val type = AnalyticsParam.TYPE.withValue(marketTypes.value[selectedIndex.value].name)
        screenContext.tracker.whenShown { screenContext.tracker.logScreenView(mapOf(type)) }
    }
    marketTabViewModel.run {
        try {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.layout_fragments,
                    tabFragment,
                    null
                )
                .addToBackStack(null)
                .commit()
        } catch (e: RuntimeException) {
            // commit throws IllegalStateException, a RuntimeException, after state is saved; the
            // exception is logged and the child fragment stays unchanged.
            Timber.e(e)
        }
    }
}
