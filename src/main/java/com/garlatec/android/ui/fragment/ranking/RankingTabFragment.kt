/*
 * Shows a two-page ranking screen, with goods and market pages, in a view pager that has a tab
 * strip and a Compose app bar. The chosen page is kept in pageViewModel. Deep links and page
 * swipes write pageState, and pageFlow is collected to move the pager. tabViewModel controls
 * whether the top button is shown and stores scrollToTop in its callbacks map. Every step in
 * onViewCreated calls requireBinding, so createBinding must already have run.
 */
package com.garlatec.android.ui.fragment.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ui3.BaseFragment
import androidx.viewbinding.ViewBindings
import com.garlatec.android.palette.pager.ParentViewPager
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.garlatec.android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import databinding.RankingTabBinding
import app.ui2.AppBar
import app.effect3.NoOpStateCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.analytics.userproperty.PageViewModel
import app.goods.ranking.RankingMarketTabFragment
import app.goods.ranking.RankingTabBaseFragment
import app.goods.ranking.TabClickListener
import app.goods.ranking.TabClickTrackingListener
import app.goods.ranking.TabInitAction
import app.goods.ranking.GoodsRankingFragment
import app.screen.ScreenModel
import app.media.ScrollToTopListener
import tabs.TitledFragmentAdapter
import app.home.tabs.TabTypefaceListener
import app.deeplink5.DeeplinkTrack

class RankingTabFragment : RankingTabBaseFragment<RankingTabBinding>(), ScrollToTopListener {
    override fun getDeepLinkConfig(): DeeplinkTrack = DeeplinkTrack.MAIN_RANKING
    val tabViewModel: ScreenModel by viewModels()
    val pageViewModel: PageViewModel by bindLazy(viewModels<PageViewModel>(), NoOpStateCallback())

    /**
     * Both children are created lazily on first access. The same instances act as pager pages and
     * receive the onEffectsBound and scrollToTop calls.
     */
    private val goodsTabFragment: BaseFragment by lazyFragment("GOODS") { GoodsRankingFragment() }
    private val marketTabFragment: RankingMarketTabFragment by lazyFragment("MARKET") { RankingMarketTabFragment() }

    /**
     * The order must match marketTabList because both lists go to the adapter together: index 0 is
     * goods and index 1 is market.
     */
    val goodsTabList: List<String> by lazy {
        listOf(
            getString(R.string.goods),
            getString(R.string.market)
        )
    }
    private val marketTabList: List<BaseFragment> by lazy {
        listOf(
            goodsTabFragment,
            marketTabFragment
        )
    }

    /**
     * Returns early while the fragment is detached. Otherwise it forwards to both children
     * whichever page is selected.
     */
    override fun onEffectsBound() {
        if (isAdded.not()) return
        goodsTabFragment.onEffectsBound()
        marketTabFragment.onEffectsBound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().btnTop.setOnClickListener(TabClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is tied to the view lifecycle, so it stops when the view is
            // destroyed.
            tabViewModel.visible.collectLatest {
                requireBinding().btnTop.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        pageViewModel.pageFlow.onEach {
            with(requireBinding().pager) {
                // Skips pages the pager already shows, so a swipe that wrote pageState is not
                // pushed back into the pager.
                if (currentItem != it) setCurrentItem(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        requireBinding().pager.addOnPageChangeListener(pageChangeListener)

        // The adapter must be set before setupWithViewPager, which builds the tabs from it.
        requireBinding().pager.adapter = TitledFragmentAdapter(childFragmentManager, goodsTabList, marketTabList)

        // TabList View
        requireBinding().tabLayout.run {
            this.addOnTabSelectedListener(TabTypefaceListener(requireBinding().tabLayout, TabInitAction(this@RankingTabFragment)))
            this.setupWithViewPager(requireBinding().pager)
            // This runs after setupWithViewPager, so tabCount matches the two pages. Each tab's
            // listener receives that tab's index.
            for (i in 0 until tabCount) {
                getTabAt(i)?.view?.setOnClickListener(TabClickTrackingListener(this@RankingTabFragment, i))
            }
        }

        tabViewModel.run {
            // Keyed by this class, so a recreated view replaces the earlier callback rather than
            // adding a second one.
            callbacks[RankingTabFragment::class] = this@RankingTabFragment::scrollToTop
        }

        requireBinding().toolBar.apply {
            setContent {
                val title = stringResource(id = R.string.ranking)
                // The navigation icon appears only when shouldShowBackButton is true. Otherwise
                // the app bar gets null and shows no icon.
                val navigationIcon: (@Composable () -> Unit)? = if (pageViewModel.shouldShowBackButton) {
                    { RankingTabContentLambda(this@RankingTabFragment)() }
                } else {
                    null
                }
                AppBar(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    title = title,
                    navigationIcon = navigationIcon,
                    actions = { with(RankingAppBarContentLambda(this@RankingTabFragment)) { invoke() } },
                )
            }
        }
    }

    override fun onDeepLink(type: DeepLinkType, data: Bundle) {
        with(data) {
            // Only the "Page" key is handled, and any other bundle is ignored. For example, Page=1
            // sets pageState to 1, which selects the market page. The index is not range-checked
            // here.
            if (containsKey("Page")) {
                val index = getInt("Page")
                pageViewModel.pageState.value = index
                return
            }
        }
    }

    override fun scrollToTop() {
        // Only the market page scrolls, and only while it is visible. When goods is shown, nothing
        // happens.
        marketTabFragment.takeIf { it.isVisible }?.scrollToTop()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RankingTabBinding {
        val view = inflater.inflate(R.layout.fragment_ranking_tab, container, false)
        // Tracks which required child view is looked up, so a missing one can be reported
        var missingId = R.id.appbar
        if ((ViewBindings.findChildViewById<View>(view, R.id.appbar) as AppBarLayout?) != null) {
            missingId = R.id.btnTop
            val btnTop = ViewBindings.findChildViewById<View>(view, R.id.btnTop) as AppCompatImageView?
            if (btnTop != null) {
                missingId = R.id.pager
                val pager = ViewBindings.findChildViewById<View>(view, R.id.pager) as ParentViewPager?
                if (pager != null) {
                    missingId = R.id.tabLayout
                    val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout?
                    if (tabLayout != null) {
                        missingId = R.id.toolBar
                        val toolBar = ViewBindings.findChildViewById<View>(view, R.id.toolBar) as ComposeView?
                        if (toolBar != null) {
                            return RankingTabBinding(view as ConstraintLayout, btnTop, pager, tabLayout, toolBar)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This is a property, so it is set up when the fragment is constructed and is ready before
     * onViewCreated registers it.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            pageViewModel.pageState.value = position
            // Selecting position 0 calls onEffectsBound only on the market fragment at index 1.
            // The newly selected page is skipped.
            marketTabList.forEachIndexed { index, fragment ->
                if (index != position) {
                    fragment.onEffectsBound()
                }
            }
        }
    }
}
