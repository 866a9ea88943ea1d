/*
 * Runs the main tabbed screen. It builds one fragment per tab from the view model's tab list,
 * swaps the selected one into the container, and draws the bottom bar and top banner with Compose.
 * The tab-list and selected-tab flows are both collected on the lifecycle scope, and both call
 * selectTab, which finds nothing until tabFragments has been filled. It forwards pause, resume and
 * default back handling to the React host. When a reservation flow emits a URL it preloads an
 * off-screen WebView, and it releases that WebView on destroy.
 */
package com.garlatec.android.ui.activity.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.activity.EffectsBoundListener
import app.coupon.progress2.CouponFlowHolder
import app.coupon.progress2.CouponProgressViewModel
import app.deeplink3.ClearPendingCallback
import app.deeplink3.DeeplinkHolder
import app.deeplink3.DeeplinkReservation
import app.deeplink3.DeeplinkSession
import app.deeplink3.PendingTaskRunnable
import app.deeplink5.DeeplinkTrack
import app.telnera.ComposeContentFragment
import app.home.ui.HomeFragment
import app.injection2.LikeTabFragment
import app.main.MainTabViewModel
import app.main.callbacks.HiltMainActivityBase
import app.main.callbacks.MainActivityBackCallback
import app.main.callbacks.MainActivityInsetsListener
import app.main.callbacks.MainScreenContent
import app.main.callbacks.MainTabScrollHandler
import app.main.callbacks.MainTabSelectHandler
import app.main.callbacks.WebViewFactory
import app.ui.draw.observeTransactionOnDraw
import app.ui.wrapper.MainTabBar
import app.ui3.MainScreenFragment
import app.ui3.ViewModelScreen
import app.util2.toBundle
import notification.NewNotificationViewModel
import app.effect3.NoOpStateCallback
import com.meltatec.feature.ably.domain.entity.config.MainTab
import com.meltatec.feature.ably.domain.entity.config.MainTabType
import com.facebook.react.ReactApplication
import com.garlatec.android.R
import com.garlatec.android.databinding.ActivityMainBinding
import com.garlatec.android.ui.fragment.ranking.RankingTabFragment
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainActivity : HiltMainActivityBase<ViewBinding>(), DefaultHardwareBackBtnHandler {
    companion object {
        const val INDEX_ZERO = 0

        /**
         * Returns silently when the id has no fragment, for example before the tabs flow has
         * emitted or for tabs that produced none. Every other tab fragment that implements
         * EffectsBoundListener is notified, and the chosen one replaces the container. It is
         * tagged "MAIN_TAB_<id>", the same tag observeTabChanges searches for after a restore, and
         * each switch adds a back stack entry.
         */
        fun selectTab(activity: MainActivity, tabId: String) {
            val fragment = activity.findFragmentByTabId(tabId) ?: return

            activity.tabFragments.values
                .filter { it != fragment }
                .forEach { (it as? EffectsBoundListener)?.onEffectsBound() }

            activity.supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, fragment, "MAIN_TAB_$tabId")
                addToBackStack(null)
                commitAllowingStateLoss()
            }

            // requireActivity throws IllegalStateException when the fragment is not attached, and
            // that case is swallowed here, so the menu is simply not invalidated.
            try {
                when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O ->
                        fragment.requireActivity().supportInvalidateOptionsMenu()
                    else ->
                        fragment.requireActivity().invalidateOptionsMenu()
                }
            } catch (_: IllegalStateException) {
            }

            // Runs the replace committed above right away, so the new fragment is in place by the
            // time selectTab returns.
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    // === ViewModels ===
    internal val mainViewModel: MainTabViewModel by bindViewModel(viewModels<MainTabViewModel>(), NoOpStateCallback())
    private val popupViewModel: NewNotificationViewModel by bindViewModel(viewModels<NewNotificationViewModel>(), NoOpStateCallback())

    // === Coupon Progress ===
    internal val couponProgressViewModel: CouponProgressViewModel by bindViewModel(viewModels<CouponProgressViewModel>(), NoOpStateCallback())

    @Inject lateinit var todayCouponProgressSignals: CouponFlowHolder
    // === Popup WebView ===
    @Inject lateinit var popupWebViewPreloader: DeeplinkHolder
    @Inject lateinit var popupWebViewReservation: DeeplinkReservation

    // === Tab Management ===
    private val tabFragments: MutableMap<MainTab, Fragment> by lazy { mutableMapOf() }
    private var savedTimestamp: Long = 0

    // === Lifecycle ===

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is not passed to super, but it is still handed to observeTabChanges
        // below.
        super.onCreate(null)

        // Coupon banner flags are reset before the banner composable is set up in
        // setupComposables.
        initializeState()
        setupViewPerformance()
        setupInsets()
        setupBackPressHandler()
        setupComposables()
        observeTabChanges(savedInstanceState)
        observePopupWebViewDeeplink()
        trackScreenView()

        initReactHost()
    }

    override fun onDestroy() {
        // Releases any preloaded popup WebView session held by the shared preloader before the
        // activity goes away.
        popupWebViewPreloader.clear()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without "tab_id" changes nothing. Otherwise, with tabs [home, ranking],
        // "ranking" is selected and "sale" falls back to "home".
        intent.getStringExtra("tab_id")?.let { tabId ->
            val tabIds = mainViewModel.tabs.value.map { it.id }
            val validTabId = if (tabId in tabIds) tabId else "home"
            mainViewModel.selectTab(validTabId)
        }
    }

    override fun onPause() {
        super.onPause()
        (application as ReactApplication).reactHost.onHostPause(this)
    }

    override fun onResume() {
        super.onResume()
        (application as ReactApplication).reactHost.onHostResume(this, this)
    }

    override fun invokeDefaultOnBackPressed() {
        // Routes through the dispatcher, so MainActivityBackCallback registered in
        // setupBackPressHandler still sees the press.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun isLastActivity(): Boolean {
        val currentTabId = mainViewModel.selectedTabId.value
        // True only while "home" is selected; a null selection gives false.
        return currentTabId == "home"
    }

    private fun initializeState() {
        todayCouponProgressSignals.run {
            mutableIsExpanded.value = false
            mutableIsFirstExposure.value = false
        }
    }

    private fun setupViewPerformance() {
        // The cast holds because inflateBinding always returns an ActivityMainBinding.
        val view = (binding as ActivityMainBinding).root
        observeTransactionOnDraw(
            view,
            mainViewModel.performanceSession
        )
    }

    private fun setupInsets() {
        val view = (binding as ActivityMainBinding).root
        ViewCompat.setOnApplyWindowInsetsListener(view, MainActivityInsetsListener(this))
    }

    private fun setupBackPressHandler() {
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressed = MainActivityBackCallback(this))
    }

    private fun setupComposables() {
        setupTopBanner()
        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        (binding as ActivityMainBinding).bottomNavigation.setContent {
            // Each collectAsState recomposes the bar when the tab list, the selection or the
            // notification flag changes.
            MainTabBar(
                tabs = mainViewModel.tabs.collectAsState().value,
                selectedId = mainViewModel.selectedTabId.collectAsState().value,
                showMyPageBadge = popupViewModel.hasNewNotification.collectAsState().value,
                onClick = MainTabSelectHandler(this),
                onReclick = MainTabScrollHandler(this)
            )
        }
    }

    private fun setupTopBanner() {
        (binding as ActivityMainBinding).couponProgressBanner.setContent {
            MainScreenContent(this)()
        }
    }

    private fun observeTabChanges(savedInstanceState: Bundle?) {
        mainViewModel.tabs
            .onEach { tabs ->
                mainViewModel.run {
                    // Cleared first, so tabs missing from the new list drop out of the map.
                    tabFragments.clear()

                    tabs.forEach { tab ->

                        var fragment: Fragment? =
                            when {
                                // Existing fragments are only looked for when state was saved, and
                                // they are matched by the tag that selectTab assigns.
                                savedInstanceState != null -> {
                                    supportFragmentManager.findFragmentByTag("MAIN_TAB_${tab.id}")
                                }

                                else -> null
                            }

                        if (fragment == null) {
                            // An unknown CUSTOM id, DEEPLINK and a null type all yield no
                            // fragment. Such tabs never enter tabFragments, and selecting them
                            // does nothing.
                            fragment = when (tab.type) {
                                MainTabType.CUSTOM ->
                                    when (tab.id) {
                                        "home" -> HomeFragment()
                                        "like" -> LikeTabFragment()
                                        "overview" -> ViewModelScreen()
                                        "ranking" -> RankingTabFragment()
                                        else -> null
                                    }

                                MainTabType.ATOMIC ->
                                    MainScreenFragment()

                                MainTabType.WEBVIEW ->
                                    ComposeContentFragment()

                                MainTabType.REACT_NATIVE ->
                                    (tab.defaultQuery ?: emptyMap()).run {
                                        ReactScreenFragment.Factory.newInstance(
                                            path = this["path"] as? String ?: "App",
                                            screen = this["screen"] as? String ?: "",
                                            extras = this["extras"] as? Map<String, Any> ?: emptyMap(),
                                            incomingDeeplink = intent.getStringExtra("__DEEPLINK"),
                                            deepLinkTrack = DeeplinkTrack.MAIN_REACT_NATIVE_TAB
                                        )
                                    }

                                MainTabType.DEEPLINK -> null

                                null -> null
                            }
                            // React Native tab fragments are built with their own arguments
                            if (tab.type != MainTabType.REACT_NATIVE) {
                                fragment?.let { fragment ->
                                    fragment.arguments = tab.defaultQuery?.toBundle()
                                    // defaultQuery has already replaced the arguments.
                                    // HomeFragment then gets the launch intent's extras merged on
                                    // top, and putAll overwrites any equal keys.
                                    // ComposeContentFragment gets the tab's id and name.
                                    when (fragment) {
                                        is HomeFragment -> {
                                            val args = fragment.arguments ?: Bundle()
                                            intent.extras?.let { args.putAll(it) }
                                            fragment.arguments = args
                                        }

                                        is ComposeContentFragment -> {
                                            val args = fragment.arguments ?: Bundle()
                                            args.putString("main_webview_id", tab.id)
                                            args.putString("main_webview_title", tab.name)
                                            fragment.arguments = args
                                        }
                                    }
                                }
                            }
                        }

                        fragment?.run {
                            tabFragments[tab] = this
                        }
                    }

                    // After a rebuild the current selection is shown again, so the fragment from
                    // this emission replaces the old instance.
                    selectedTabId.value?.let { selectTab(this@MainActivity, it) }
                }
            }.launchIn(lifecycleScope)

        // Null selections are skipped. The same id may reach selectTab from both collectors, and
        // each call commits a new replace.
        mainViewModel.selectedTabId
            .filterNotNull()
            .onEach { selectTab(this@MainActivity, it) }
            .launchIn(lifecycleScope)
    }

    private fun observePopupWebViewDeeplink() {
        popupWebViewReservation.stateFlow
            .filterNotNull()
            .onEach(::preloadPopupWebView)
            .launchIn(lifecycleScope)
    }

    private fun preloadPopupWebView(url: String) {
        val preloader = popupWebViewPreloader
        val create = WebViewFactory(this)
        // The previous preload is cleared and the reservation state is nulled before a new session
        // is built.
        preloader.clear()
        preloader.reservation.state.value = null
        val session = DeeplinkSession(create)
        val relay = ClearPendingCallback(preloader, session)
        val webView = session.host
        // The relay receives the WebView's render-process-gone events, built with the preloader
        // and this session.
        webView.onRenderProcessGoneRelay = relay
        // Lay the off-screen WebView out at full screen size before loading
        webView.layout(
            0,
            0,
            webView.resources.displayMetrics.widthPixels,
            webView.resources.displayMetrics.heightPixels
        )
        // Loading starts before the session is stored as pending.
        webView.loadUrl(url)
        preloader.pending = session
        // The session is stored as pending, and a PendingTaskRunnable for it is scheduled 30000 ms
        // later on the preloader's handler.
        preloader.handler.postDelayed(PendingTaskRunnable(preloader, session), 30000L)
    }

    private fun trackScreenView() {
        mainViewModel.screenContext.retainedState.trackEvent("airbridge.ecommerce.home.viewed", 64)
    }

    internal fun findFragmentByTabId(tabId: String): Fragment? {
        // Takes the first tab key whose id matches; null when no current tab has that id or no
        // fragment was built for it.
        val mainTab = tabFragments.keys.firstOrNull { it.id == tabId } ?: return null
        return tabFragments[mainTab]
    }
}
