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
import binding.LayoutBinding
import binding.LayoutBindings
import com.garlatec.android.palette.pager.ParentViewPager
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.garlatec.android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import databinding.RankingTabBinding
import app.ui2.StyledText
import app.effect3.NoOpStateCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.analytics.userproperty.PageViewModel
import ranking.DataSourceHelper
import app.goods.ranking.RankingMarketTabFragment
import app.goods.ranking.RankingTabBaseFragment
import app.goods.ranking.TabClickListener
import app.goods.ranking.TabClickTrackingListener
import app.goods.ranking.TabInitAction
import app.ui2.TodayDepartureLoader
import app.screen.ScreenModel
import app.media.ScrollToTopListener
import tabs.TitledFragmentAdapter
import app.home.tabs.TabTypefaceListener
import app.deeplink5.DeeplinkTrack

class RankingTabFragment : RankingTabBaseFragment(), ScrollToTopListener {
    override val screen: DeeplinkTrack = DeeplinkTrack.MAIN_RANKING
    private val tabViewModel: ScreenModel by viewModels()
    private val pageViewModel: PageViewModel by pageModel(viewModels<PageViewModel>(), NoOpStateCallback())

    private val goodsTabFragment: BaseFragment by lazyFragment("GOODS", TodayDepartureLoader())
    private val marketTabFragment: RankingMarketTabFragment by lazyFragment("MARKET", DataSourceHelper())

    private val goodsTabList: List<String> by lazy {
        listOf(
            getString(R.string.ranking)
        )
    }
    private val marketTabList: List<BaseFragment> by lazy {
        listOf(
            goodsTabFragment,
            marketTabFragment
        )
    }

    override fun onEffectsBound() {
        // The lazy child fragments below are only touched while this fragment is attached.
        if (isAdded.not()) return
        goodsTabFragment.onEffectsBound()
        marketTabFragment.onEffectsBound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding<RankingTabBinding>().btnTop.setOnClickListener(TabClickListener(this))

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            tabViewModel.visible.collectLatest {
                requireBinding<RankingTabBinding>().btnTop.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        pageViewModel.pageFlow.onEach {
            with(requireBinding<RankingTabBinding>().pager) {
                // The guard skips pages the pager already shows, so a selection made by swiping
                // and echoed back through pageFlow does not set the same item again.
                if (currentItem != it) setCurrentItem(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        requireBinding<RankingTabBinding>().pager.addOnPageChangeListener(pageChangeListener)

        requireBinding<RankingTabBinding>().pager.adapter = TitledFragmentAdapter(childFragmentManager, goodsTabList, marketTabList)

        // TabList View
        requireBinding<RankingTabBinding>().tabLayout.run {
            this.addOnTabSelectedListener(TabTypefaceListener(requireBinding<RankingTabBinding>().tabLayout, TabInitAction(this@RankingTabFragment)))
            // Tabs are built from the adapter set above, so the click listeners below must be
            // attached after this call; before it tabCount would not include them.
            this.setupWithViewPager(requireBinding<RankingTabBinding>().pager)
            for (i in 0 until tabCount) {
                // The index passed matches the tab position created by setupWithViewPager.
                getTabAt(i)?.view?.setOnClickListener(TabClickTrackingListener(this@RankingTabFragment, i))
            }
        }

        tabViewModel.run {
            // Keyed by this class, so each new view replaces the earlier entry instead of adding
            // another.
            callbacks[RankingTabFragment::class] = this@RankingTabFragment::scrollToTop
        }

        requireBinding<RankingTabBinding>().toolBar.apply {
            setContent {
                val title = stringResource(id = R.string.ranking)
                // With no icon the toolbar shows only the title and actions.
                val navigationIcon: (@Composable () -> Unit)? = if (pageViewModel.showNavigationIcon) {
                    { RankingNavigationIcon(fragment = this@RankingTabFragment) }
                } else {
                    null
                }
                StyledText(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    title = title,
                    navigationIcon = navigationIcon,
                    actions = { RankingAppBarContent(fragment = this@RankingTabFragment) },
                )
            }
        }
    }

    override fun onDeepLink(type: DeepLinkType, data: Bundle) {
        with(data) {
            // Only the "Page" key is handled; a bundle without it leaves the selected page
            // unchanged.
            if (containsKey("Page")) {
                val index = getInt("Page")
                pageViewModel.pageState.selectPage(index)
                return
            }
        }
    }

    override fun scrollToTop() {
        // Only the market tab is scrolled, and only while it is visible; otherwise nothing
        // happens.
        marketTabFragment.takeIf { it.isVisible }?.scrollToTop()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        val view = inflater.inflate(R.layout.fragment_ranking_tab, container, false)
        // Tracks which required child view is looked up, so a missing one can be reported
        var missingId = R.id.appbar
        if ((LayoutBindings.findChildView(R.id.appbar, view) as AppBarLayout?) != null) {
            missingId = R.id.btnTop
            val btnTop = LayoutBindings.findChildView(R.id.btnTop, view) as AppCompatImageView?
            if (btnTop != null) {
                missingId = R.id.pager
                val pager = LayoutBindings.findChildView(R.id.pager, view) as ParentViewPager?
                if (pager != null) {
                    missingId = R.id.tabLayout
                    val tabLayout = LayoutBindings.findChildView(R.id.tabLayout, view) as TabLayout?
                    if (tabLayout != null) {
                        missingId = R.id.toolBar
                        val toolBar = LayoutBindings.findChildView(R.id.toolBar, view) as ComposeView?
                        if (toolBar != null) {
                            return RankingTabBinding(view as ConstraintLayout, btnTop, pager, tabLayout, toolBar)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds the first absent view, since it
        // is set just before each lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Every page the user selects is written back to pageState, so pageFlow and the pager
            // stay in step.
            pageViewModel.pageState.selectPage(position)
            // Every fragment except the one now selected gets onEffectsBound again.
            marketTabList.forEachIndexed { index, fragment ->
                if (index != position) {
                    fragment.onEffectsBound()
                }
            }
        }
    }
}
