/*
 * Shows a two-page ranking screen, goods ranking and market ranking, in a ViewPager with a linked
 * tab layout and a Compose app bar on top. The titles and child fragments are kept as two lists in
 * the same order, and the pager adapter, the tab click analytics and the page listener all read
 * them by index. A deeplink can pick a page through the view model. Selecting a page refreshes the
 * other pages, and refreshTabs reaches both children. scrollToTop is registered with the shared
 * TopParentViewModel so that view model can call it.
 */
package com.garlatec.android.ui.fragment.market

import android.os.Bundle
import android.view.View
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.meltatec.arch.analytics.event.EventParams
import com.meltatec.arch.analytics.trackEvent
import com.meltatec.arch.designsystem.ably.compose.AblyAppBar
import com.meltatec.arch.designsystem.ably.compose.AppBarBackButton
import com.meltatec.arch.designsystem.ably.compose.AppBarCartButton
import com.meltatec.arch.designsystem.ably.compose.AppBarSearchButton
import com.meltatec.arch.designsystem.ably.databinding.listener.TabSelectionListener
import com.meltatec.arch.palette.util.ScrollToTopHandler
import com.meltatec.arch.presentation.effect.EffectBinder
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeeplinkTarget
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeeplinkType
import com.meltatec.feature.ably.viewmodel.viewmodel.radio.RankingTabViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import com.garlatec.android.AppLayouts
import com.garlatec.android.AppStrings
import com.garlatec.android.databinding.FragmentRankingTabBinding
import com.garlatec.android.ui.adapter.RankingTabPagerAdapter
import com.garlatec.android.ui.fragment.AblyFragment
import app.goods.ranking.RankingMarketTabFragment
import com.garlatec.android.ui.fragment.best.BestGoodsFragment

class RankingTabFragment(
    override val layoutRes: Int = AppLayouts.fragment_ranking_tab,
) : MarketBaseFragment<FragmentRankingTabBinding>(), ScrollToTopHandler {

    override val deeplinkTarget: DeeplinkTarget
        get() = DeeplinkTarget.MAIN_RANKING

    /**
     * Each page comes from childFragment under its own tag, and the lambda supplies a fresh
     * instance.
     */
    private val goodsTabFragment: AblyFragment by childFragment("GOODS") { BestGoodsFragment() }
    private val marketTabFragment: RankingMarketTabFragment by childFragment("MARKET") { RankingMarketTabFragment() }

    private val topParentViewModel: TopParentViewModel by viewModels()
    private val rankingViewModel: RankingTabViewModel by EffectBinder.bind(
        this,
        viewModels<RankingTabViewModel>(),
    )

    /**
     * Must stay in the same order as tabFragments, because title i labels page i in the adapter
     * and in the click analytics.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(AppStrings.ranking_goods_tab),
            getString(AppStrings.ranking_market_tab),
        )
    }

    private val tabFragments: List<AblyFragment> by lazy {
        listOf(
            goodsTabFragment,
            marketTabFragment,
        )
    }

    /**
     * Only the "Page" extra matters here; the type and the bottom-menu flag are ignored. The
     * containsKey check keeps a missing key from reaching selectPage as getInt's default of 0. The
     * index is passed on without a range check.
     */
    override fun handleDeeplink(type: DeeplinkType, data: Bundle, isBottomMenuDeeplink: Boolean) {
        if (data.containsKey("Page")) {
            val rankerIdx = data.getInt("Page")
            rankingViewModel.selectPage(rankerIdx)
        }
    }

    /**
     * Only the market page is forwarded, and only if it implements ScrollToTopHandler. When the
     * goods page is showing, the when yields null and nothing happens.
     */
    override fun scrollToTop() {
        when {
            marketTabFragment.isVisible -> marketTabFragment
            else -> null
        }?.let { fragment ->
            if (fragment is ScrollToTopHandler) {
                fragment.scrollToTop()
            }
        }
    }

    override fun refreshTabs() {
        super.refreshTabs()
        // Children are touched only while this fragment is attached to its host.
        if (isAdded) {
            goodsTabFragment.refreshTabs()
            marketTabFragment.refreshTabs()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = rankingViewModel
        binding.topParentViewModel = topParentViewModel

        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // The adapter gets the two index-aligned lists, so page 0 is goods and page 1 is market.
        binding.viewPager.adapter = RankingTabPagerAdapter(childFragmentManager, tabTitles, tabFragments)

        binding.tabLayout
            .let { tabLayout ->
                tabLayout.addOnTabSelectedListener(
                    TabSelectionListener(tabLayout) { topParentViewModel.onClickTopBtn() },
                )
                // This builds the tabs from the adapter's pages, which is why the loop below runs
                // after it and reads tabCount.
                tabLayout.setupWithViewPager(binding.viewPager)

                for (i in 0 until tabLayout.tabCount) {
                    // Each tab's click logs CLICK_UPPER_TAB with the captured index. For example,
                    // i = 1 sends screen MARKET_RANKING with label tabTitles[1].
                    tabLayout.getTabAt(i)
                        ?.view
                        ?.setOnClickListener {
                            trackEvent(
                                rankingViewModel.analytics,
                                AnalyticsEvent.CLICK_UPPER_TAB,
                                31,
                                mapOf(
                                    EventParams.Common.SCREEN.param(if (i == 0) "GOODS_RANKING" else "MARKET_RANKING"),
                                    AnalyticsParam.LABEL.param(tabTitles[i]),
                                ),
                            )
                        }
                }
            }

        // Keyed by this class so the shared view model can trigger this fragment's scrollToTop.
        topParentViewModel.registerAction(RankingTabFragment::class, ::scrollToTop)

        binding.composeView.setContent {
            AblyAppBar(
                title = stringResource(AppStrings.ranking_title),
                navigationIcon = if (rankingViewModel.isBackButtonVisible()) {
                    {
                        AppBarBackButton(
                            onClick = { activity?.finish() },
                        )
                    }
                } else {
                    null
                },
            ) {
                AppBarSearchButton(::handleClickSearchMenu)
                // cartCount() is read each time this content composes.
                AppBarCartButton(
                    cartCount(),
                    ::handleClickCartMenu,
                )
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetsPixels: Int,
        ) {
        }

        // Refreshes every page except the one just selected. For example, selecting position 1
        // refreshes only the goods page at index 0.
        override fun onPageSelected(position: Int) {
            tabFragments.forEachIndexed { index, fragment ->
                if (index != position) {
                    fragment.refreshTabs()
                }
            }
        }
    }
}
