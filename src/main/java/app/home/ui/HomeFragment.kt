/*
 * Hosts the home screen: it inflates a layout holding an app bar, a pager and two Compose views,
 * then builds one child fragment per home tab from HomeViewModel's tab list and pages between
 * them. Tab selection flows both ways: swipes write the selected tab id into HomeViewModel, and
 * HomeViewModel's selected index moves the pager while the view is resumed. User drags are turned
 * into pageOffsetState, which onCreate watches to tell the header view model a tab change is under
 * way. Deep links, effect binding and scroll-to-top requests are routed to the matching tab
 * fragment or to the app bar.
 */
package app.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.activity.EffectsBoundListener
import app.activity.StateUpdater
import app.coupon.progress2.CouponFlowHolder
import app.deeplink3.DeeplinkHolder
import app.deeplink5.DeeplinkTrack
import app.effect3.NoOpStateCallback
import app.goods.ranking.GoodsRankingFragment
import app.goods.ranking.RankingMarketTabFragment
import app.home.overlay.HomeTabPageScrollState
import app.home.tabs.HomeTabPageChangeListener
import app.main.HomeViewModel
import app.media.ScrollToTopListener
import io.PopupFlowViewModel
import app.screen.ScreenModel
import app.today.TodayFragment
import app.ui.binding.PagerLayoutBinding
import app.ui2.EventHub
import app.ui3.MainScreenFragment
import analytics3.AnalyticsContext
import app.util2.toBundle
import androidx.viewbinding.ViewBindings
import tabs.KeyedFragmentAdapter
import com.garlatec.android.palette.pager.ParentViewPager
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType
import com.meltatec.feature.ably.ui.widget.appbar.ScrollDirectionAwareAppBarBehavior
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.garlatec.android.R
import com.garlatec.android.ui.activity.main.ReactScreenFragment
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : BaseHiltFragment<PagerLayoutBinding>(), ScrollToTopListener {

    override fun getDeepLinkConfig(): DeeplinkTrack = DeeplinkTrack.MAIN_HOME

    @Inject
    lateinit var deeplinkHolder: DeeplinkHolder

    @Inject
    lateinit var todayCouponProgressSignals: CouponFlowHolder

    private var tabAdapter: KeyedFragmentAdapter<HomeTab>? = null

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * explicit getHomeViewModel() declared below.
     */
    @get:JvmName("homeViewModelDelegate")
    private val homeViewModel by bindViewModel(viewModels<HomeViewModel>(), NoOpStateCallback())
    private val headerViewModel by bindViewModel(viewModels<PopupFlowViewModel>(), NoOpStateCallback())

    private val scrollViewModel by viewModels<ScreenModel>()

    /**
     * Scroll offset of the pager. Holds a value while [ViewPager] is being dragged between pages.
     */
    private val pageOffsetState = mutableStateOf<HomeTabPageScrollState?>(null)

    private val tabBoundState = mutableStateOf<Any?>(null)

    /**
     * Renamed for the same reason as homeViewModel. It is a linked map, so iteration follows the
     * order in which tabs were inserted. HomeTabPageChangeListener receives this same instance, so
     * it sees fragments added later.
     */
    @get:JvmName("tabFragmentsDelegate")
    private val tabFragments: MutableMap<HomeTab, Fragment> by lazy {
        linkedMapOf()
    }

    /**
     * Emits when the user starts dragging the pager, i.e. when a tab change is started by the
     * user rather than through [ViewPager.setCurrentItem].
     */
    val pageSelectedSignals by lazy {
        EventHub()
    }

    /**
     * Detect page scrolls and translate it to [pageOffsetState].
     */
    private val pagerListener = object : ViewPager.OnPageChangeListener {

        // Stays true from the start of a drag until the pager is idle again, so the settling
        // scroll after the finger lifts is reported too, while scrolls started only by
        // setCurrentItem are ignored.
        private var isDragging = false

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    isDragging = false
                    pageOffsetState.value = null
                }
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    isDragging = true
                    // Fires on every drag start, including a drag that ends back on the same page.
                    pageSelectedSignals.events.tryEmit(Unit)
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (!isDragging) return

            // Example: dragging from page 1 halfway toward page 2 gives position 1 and offset 0.5,
            // which is stored; resting exactly on a page gives offset 0, which clears the state.
            pageOffsetState.value = if (positionOffset > 0) {
                HomeTabPageScrollState(
                    position = position,
                    positionOffset = positionOffset
                )
            } else {
                null
            }
        }

        override fun onPageSelected(position: Int) {
            val viewModel = getHomeViewModel()
            // getOrNull ignores positions outside the current tab list, for example when the pager
            // has pages before the view model's list is filled.
            val tab = viewModel.tabs.value.getOrNull(position) ?: return
            viewModel.selectedTabId.value = tab.id
            AnalyticsContext.startScreen = tab.screenName
            AnalyticsContext.sink?.invoke(tab.screenName)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PagerLayoutBinding {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // missingId is advanced before each lookup so the exception names the first view that was
        // not found; if the pager is absent, the message names R.id.pager.
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            // The root is cast without a check, so the layout's root must be a CoordinatorLayout.
            val root = view as CoordinatorLayout
            missingId = R.id.floating_button_layout
            val floatingButtonLayout = ViewBindings.findChildViewById<View>(view, R.id.floating_button_layout) as ComposeView?
            if (floatingButtonLayout != null) {
                missingId = R.id.pager
                val pager = ViewBindings.findChildViewById<View>(view, R.id.pager) as ParentViewPager?
                if (pager != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ComposeView?
                    if (toolbar != null) {
                        return PagerLayoutBinding(root, appBarLayout, floatingButtonLayout, pager, toolbar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenCreated {
            // Only non-null offsets get through, so setChangingTab is called while a user drag is
            // scrolling and not when the pager comes to rest.
            snapshotFlow { pageOffsetState.value }.filterNotNull().collect {
                headerViewModel.setChangingTab()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getHomeViewModel().apply {
            // Returning to this fragment does not fire onPageSelected, so the selected tab's
            // screen is reported to AnalyticsContext here again.
            tabs.value.getOrNull(selectedTabIndex.value)?.let { selectedTab ->
                AnalyticsContext.startScreen = selectedTab.screenName
                AnalyticsContext.sink?.invoke(selectedTab.screenName)
            }
        }
        getHomeViewModel().apply {
            // Launched in the view model's scope rather than the fragment's, so the call is not
            // tied to the fragment's lifecycle.
            if (tooltipVisibleState.value) viewModelScope.launch { showCartTooltip() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_REFRESH_PROMOTION",
            viewLifecycleOwner,
        ) { _, _ ->
            getHomeViewModel().refreshPromotion()
        }

        // 선택된 탭으로 화면 이동
        getHomeViewModel().selectedTabIndex
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { selectedIndex ->
                requireBinding().pager.apply {
                    // Assigns only when the index differs, so an index that came from a swipe,
                    // which has already moved the pager, does not set the item again.
                    if (currentItem != selectedIndex) currentItem = selectedIndex
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Passes whether the "today" tab is selected, together with the coupon holder's hidden
        // flag, to StateUpdater on each selection change.
        getHomeViewModel().selectedTabIdState.onEach { selectedTabId ->
            StateUpdater.update(selectedTabId == "today", todayCouponProgressSignals.mutableIsProgressBarHidden, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // START ---------------------- 탭 표시 ----------------------
        getHomeViewModel().tabsState.onEach { tabs ->
            if (tabs.isNotEmpty()) {
                // 탭 생성
                if (tabAdapter == null) {
                    // Runs only while tabAdapter is null, so the fragments and adapter come from
                    // the first non-empty tab list; later emissions reuse them.
                    tabFragments.clear()
                    tabs.forEach { tab ->
                        val fragment = when (tab.type) {
                            HomeTabType.WEBVIEW ->
                                TabWebViewFragment()
                            HomeTabType.REACT_NATIVE ->
                                ReactScreenFragment.Factory.newInstance(
                                    (tab.defaultQuery?.get("path") as? String) ?: "App",
                                    (tab.defaultQuery?.get("screen") as? String) ?: "",
                                    (tab.defaultQuery?.get("extras") as? Map<String, Any>) ?: emptyMap(),
                                    null,
                                    null
                                )
                            HomeTabType.ATOMIC ->
                                MainScreenFragment()
                            // A CUSTOM tab whose id is not one of these three yields null, so it
                            // gets no entry in tabFragments even though it stays in the list given
                            // to the adapter.
                            HomeTabType.CUSTOM -> when (tab.id) {
                                "today" -> TodayFragment()
                                "ranking" -> GoodsRankingFragment()
                                "market_ranking" -> RankingMarketTabFragment()
                                else -> null
                            }
                        }?.apply {
                            // React Native tabs already get their arguments from the factory call;
                            // every other tab receives screen_name and tab_id followed by its
                            // defaultQuery entries.
                            if (tab.type != HomeTabType.REACT_NATIVE) {
                                val screenData =
                                    mutableMapOf<String, Any?>(
                                        "screen_name" to tab.screenName,
                                        "tab_id" to tab.id,
                                    ).apply {
                                        // Added after the two fixed keys, so a defaultQuery entry
                                        // named "tab_id" or "screen_name" replaces the fixed
                                        // value.
                                        putAll(tab.defaultQuery ?: mapOf())
                                    }

                                // Merges into any arguments the fragment already has instead of
                                // replacing them.
                                arguments = (arguments
                                    ?: Bundle()).apply {
                                    putAll(screenData.toBundle())

                                    putBoolean(
                                        "enable_content_horizontal_scroll",
                                        tab.enableContentHorizontalScroll
                                    )
                                }
                            }
                        }
                        if (fragment != null) {
                            tabFragments[tab] = fragment
                        }
                    }
                    tabAdapter = KeyedFragmentAdapter(childFragmentManager, tabs, tabFragments)
                }

                // 프라그먼트 다시 생길 때 ViewPager state 복구
                if (savedInstanceState == null) {
                    requireBinding().pager.apply { onRestoreInstanceState(onSaveInstanceState()) }
                }
                // The adapter and the current item are applied again on each non-empty emission,
                // so the pager always shows the view model's selected index after a tab list
                // update.
                requireBinding().pager.adapter = tabAdapter
                requireBinding().pager.currentItem = getHomeViewModel().selectedTabIndex.value
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // END -----------------------------------------------------

        requireBinding().bottomBar.setContent {
            HomeBottomAction(
                homeViewModel = getHomeViewModel(),
                getAppBarBehavior = { getAppBarBehavior() },
                onCartPreviewClosedListener = {
                    getHomeViewModel().setTooltipState(false)
                },
            )
        }
        requireBinding().toolbar.setContent {
            val progressState = todayCouponProgressSignals.lastState
            val progressBarIsHidden = todayCouponProgressSignals.isProgressBarHidden
            HomeTopBar(
                homeViewModel = getHomeViewModel(),
                progressState,
                progressBarIsHidden
            )
        }

        // pagerListener is added first, so it sees each page change before
        // HomeTabPageChangeListener.
        requireBinding().pager.addOnPageChangeListener(pagerListener)
        requireBinding().pager.addOnPageChangeListener(
            HomeTabPageChangeListener(
                viewModel = getHomeViewModel(),
                fragmentsByTab = tabFragments,
            )
        )
    }

    override fun onEffectsBound() {
        // Finds the fragment whose tab id equals the selected id by scanning the keys, and
        // forwards the call only when that fragment implements EffectsBoundListener; an unknown id
        // or a skipped tab does nothing.
        if (lifecycle.currentState.isAtLeast(
                Lifecycle.State.CREATED
            )
        ) {
            val currentTab =
                getHomeViewModel().selectedTabIdState.value.let { selectedId ->
                    getTabFragments().keys.find { tab -> tab.id == selectedId }
                        ?.let { getTabFragments()[it] }
                }
            (currentTab as? EffectsBoundListener)?.onEffectsBound()
        }
    }

    override fun onDeepLink(type: DeepLinkType, data: Bundle) {
        // When tab_id names no known tab, neither the selection nor the fragment result changes.
        // Otherwise the whole deep link bundle is sent as a child fragment result keyed by the
        // tab's screenName.
        if (data.containsKey("tab_id")) {
            val tabId = data.getString("tab_id")
            // 현재 선택된 탭 정보 변경
            getHomeViewModel().apply {
                tabs.value.find { it.id == tabId }?.let { tab ->
                    selectedTabId.value = tab.id
                }
            }
            // 딥링크 처리하도록 쿼리 넘겨주기
            getHomeViewModel().tabs.value.find { it.id == tabId }?.let { tab ->
                childFragmentManager.setFragmentResult(tab.screenName, data)
            }
        }
    }

    override fun scrollToTop() {
        if (lifecycle.currentState.isAtLeast(
                Lifecycle.State.CREATED
            )
        ) {
            // 탭 스크롤을 최상단으로 이동
            getAppBarBehavior().setScrollingUp(true)
            // The ScreenModel here is scoped to this fragment, so the refresh request goes to
            // whatever observes this fragment's instance.
            scrollViewModel.requestRefresh()
        }
    }

    override fun onUserUpdated(user: User) {
        // Runs in the view model's scope, so the refresh is not cancelled when the fragment's view
        // goes away.
        getHomeViewModel().viewModelScope.launch {
            getHomeViewModel().refreshPromotion()
        }
    }

    fun getAppBarBehavior(): ScrollDirectionAwareAppBarBehavior {
        // Needs a created view, since requireBinding is used, and throws ClassCastException if the
        // app bar's layout params are not CoordinatorLayout params or its behavior is another
        // type.
        return ((requireBinding().appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as ScrollDirectionAwareAppBarBehavior)
    }

    fun getHomeViewModel(): HomeViewModel = homeViewModel
    fun getTabFragments(): MutableMap<HomeTab, Fragment> = tabFragments
}
