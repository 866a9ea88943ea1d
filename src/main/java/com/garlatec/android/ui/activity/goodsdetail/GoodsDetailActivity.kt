/*
 * Builds the goods detail screen from a generated binding and hands its tabs, pager, app bar and
 * Compose content to a GoodsDetailTabsBinder created in onCreate. The binder is stored in
 * controller only at the end of onCreate. Three effect handlers registered with the view model
 * reach views through controller and do nothing while it is null. onDestroy cancels the icon
 * animation, removes listeners and dismisses the overlay before clearing controller. onResume
 * dispatches a discount refresh when a pending flag is set, and a user change reloads the goods
 * detail.
 */
package com.garlatec.android.ui.activity.goodsdetail

import androidx.compose.ui.platform.ViewCompositionStrategy
import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.animation.SpringInterpolator
import app.cart.snapshot.CartSelectionSnapshotManager
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTab
import com.garlatec.android.databinding.ActivityGoodsDetailBinding
import com.google.android.material.appbar.AppBarLayout
import app.ui.draw.setTracedContent
import config.ConfigHolder
import app.coroutine.collectInScope
import app.coroutine.launchScoped
import app.effect3.Effect2
import app.effect3.EffectHandler
import goodsdetail.GoodsDetailViewModel
import goodsdetail.discount.DiscountEvent
import goodsdetail.ui.GoodsDetailTabsBinder
import goodsdetail.ui.HideViewsAction
import goodsdetail.ui.HiltBaseActivity
import goodsdetail.ui.InsetsPaddingListener
import goodsdetail.ui.ScaleResetRunnable
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.screen.ScreenModel
import app.home.tabs.TabTypefaceListener

class GoodsDetailActivity : HiltBaseActivity<ActivityGoodsDetailBinding>() {

    // region Fields

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityGoodsDetailBinding =
        ActivityGoodsDetailBinding.inflate(layoutInflater)

    /**
     * Holds a binder only between the end of onCreate and onDestroy; the effect handlers below
     * null-check it, so effects arriving outside that window are dropped.
     */
    var controller: GoodsDetailTabsBinder? = null

    /**
     * Maps each view model effect type to one handler: OpenDeeplinkEvent plays the big icon
     * animation, TabScrollEvent collapses the app bar, and RefreshEvent selects the INFO tab.
     */
    val viewModel: GoodsDetailViewModel by bindViewModel(viewModels<GoodsDetailViewModel>()) { registry ->
        // Registered lazily with the view model; each handler reaches views only through
        // controller.
        registry.register(GoodsDetailViewModel.OpenDeeplinkEvent::class.java, CartSelectionCollector(this))
        registry.register(GoodsDetailViewModel.TabScrollEvent::class.java, AppBarCollapseCollector(this))
        registry.register(GoodsDetailViewModel.RefreshEvent::class.java, SelectionResetCollector(this))
    }
    private val pdpViewModel: ScreenModel by viewModels()

    @Inject
    lateinit var cartSelectionSnapshotCollector: CartSelectionSnapshotManager

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reloads the cart selection snapshot only while the feature flag is on
        val snapshotCollector = cartSelectionSnapshotCollector
        // A missing ConfigHolder instance aborts onCreate here, before any view or binder is
        // wired.
        val config = ConfigHolder.instance ?: throw IllegalStateException("no instance")
        if (config.isFeatureOn("cart-selection-snapshot-pdp-reload")) {
            snapshotCollector.syncWebView()
        }

        val viewBinding = binding
        val viewModel = viewModel
        val pdpViewModel = pdpViewModel
        val scope = lifecycleScope
        val fragmentManager = supportFragmentManager
        val inflater = layoutInflater
        // May be null; the binder still receives it, but the insets listener below is only
        // installed when it exists.
        val contentView: View? = findViewById(android.R.id.content)
        val binder = GoodsDetailTabsBinder(
            binding = viewBinding,
            vm = viewModel,
            pdpVm = pdpViewModel,
            activity = this,
            scope = scope,
            fragmentManager = fragmentManager,
            lifecycleOwner = this,
            layoutInflater = inflater,
            view = contentView,
        )

        val infoLayout = viewBinding.goodsDetailInfoLayout
        val pager = viewBinding.pager
        val bottomLayout = viewBinding.composeBottomLayout
        val topBar = viewBinding.composeTopBar
        // Each of the three ComposeViews disposes its composition when the view tree's lifecycle
        // owner is destroyed rather than when the view detaches.
        val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        infoLayout.setViewCompositionStrategy(strategy)
        topBar.setViewCompositionStrategy(strategy)
        bottomLayout.setViewCompositionStrategy(strategy)

        if (contentView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contentView, InsetsPaddingListener())
        }

        val dom = viewModel.goodsDetailDom
        // Passing savedInstanceState != null lets the tracker tell a recreated screen from a first
        // open.
        viewModel.screenContext.screenTracker.trackScreen(this, AnalyticsScreen.GOODS_DETAIL, savedInstanceState != null)

        pager.addOnPageChangeListener(binder.pageChangeListener)
        // Keeps up to four pages on either side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        pager.offscreenPageLimit = 4

        // Runs in lifecycleScope, so tab collection lasts until the activity is destroyed.
        scope.launch { binder.collectTabs() }

        val tabLayout = viewBinding.tabLayout
        tabLayout.addOnTabSelectedListener(TabTypefaceListener(tabLayout, null))

        val appBar = viewBinding.appBar
        // Turns the app bar offset listener into a flow; awaitClose removes the listener when
        // collection is cancelled. distinctUntilChanged drops repeats, so offsets 0, 0, -12 reach
        // the binder as 0 then -12.
        val offsetFlow = (
            callbackFlow {
                val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    trySend(verticalOffset)
                }
                appBar.addOnOffsetChangedListener(listener)
                awaitClose { appBar.removeOnOffsetChangedListener(listener) }
            }
        ).distinctUntilChanged()
        offsetFlow
            .onEach { offset -> binder.onAppBarOffsetChanged(offset) }
            .collectInScope(scope)

        infoLayout.setTracedContent(dom.performanceTracker) {
            binder.InfoContent()
        }
        bottomLayout.setTracedContent(dom.performanceTracker) {
            binder.BottomContent()
        }

        scope.launchScoped { binder.collectReviews() }
        scope.launchScoped { binder.collectReviewTabVisibility() }

        // Unlike the info and bottom layouts, the top bar content is set without the performance
        // tracker.
        topBar.setContent {
            binder.TopBar()
        }

        // The binder follows the view model's current page.
        scope.launch { binder.syncCurrentPage() }

        // After recreation, any restored BUY_OPTION or GIFT_OPTION fragment is removed. Because
        // the commit allows state loss, it goes through even if state has already been saved.
        if (savedInstanceState != null) {
            val buyOption = fragmentManager.findFragmentByTag("BUY_OPTION")
            if (buyOption != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(buyOption)
                transaction.commitAllowingStateLoss()
            }
            val telneRa = fragmentManager.findFragmentByTag("GIFT_OPTION")
            if (telneRa != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(telneRa)
                transaction.commitAllowingStateLoss()
            }
        }

        // Tab change requests arrive as fragment results keyed by
        // GoodsDetailTab.ChangeRequest.toString(). The listener is bound to this activity's
        // lifecycle.
        fragmentManager.setFragmentResultListener(GoodsDetailTab.ChangeRequest.toString(), this) { _, result ->
            binder.onTabChangeRequested(result)
        }

        // Assigned last so that handlers only act once every view and collector above is wired.
        controller = binder
    }

    override fun onDestroy() {
        // Without a binding the view cleanup is skipped, but controller is still cleared below.
        if (bindingOrNull != null) {
            val binder = controller
            if (binder != null) {
                val viewBinding = binder.binding
                // Cancelling means the ScaleResetRunnable end action does not run, because
                // withEndAction only fires when an animation ends normally.
                viewBinding.iconBigZzim.animate().cancel()
                viewBinding.tabLayout.removeOnTabSelectedListener(binder.tabSelectedListener)
                viewBinding.pager.removeOnPageChangeListener(binder.pageChangeListener)
                // Dismisses any open overlay dialog and drops the reference so it is not dismissed
                // twice.
                binder.overlay?.let { it.delegate.dialog.dismiss() }
                binder.overlay = null
            }
        }
        // Cleared before super.onDestroy so handlers that run later find no binder.
        controller = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Nothing happens while no pay benefit presenter has been published.
        val presenter = viewModel.discountState.payBenefitFlow.value
        if (presenter != null) {
            val pendingRefresh = presenter.pendingRefresh
            // The flag is cleared before reloading so a later resume does not reload again; the
            // discount and its pay benefit are fetched again (DiscountEvent.Refresh).
            if (pendingRefresh.get()) {
                pendingRefresh.set(false)
                viewModel.screenContext.dispatchAim(DiscountEvent.Refresh)
            }
        }
    }

    // endregion

    // region User & Event Handlers

    class CartSelectionCollector(val activity: GoodsDetailActivity) :
        EffectHandler<GoodsDetailViewModel.OpenDeeplinkEvent> {
        /**
         * Ignores the effect's contents. It shows the big icon layout, starts the icon at 80%
         * scale and springs it to full size over 1350 ms; on normal completion ScaleResetRunnable
         * runs with a HideViewsAction for the binder.
         */
        override suspend fun handle(effect: Effect2) {
            val binder = activity.controller
            if (binder != null) {
                val viewBinding = binder.binding
                viewBinding.layoutBigZzim.visibility = View.VISIBLE
                val icon = viewBinding.iconBigZzim.apply { visibility = View.VISIBLE }
                val hideAction = HideViewsAction(binder)
                icon.scaleX = 0.8f
                icon.scaleY = 0.8f
                icon.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setInterpolator(SpringInterpolator())
                    .setDuration(1350L)
                    .withEndAction(ScaleResetRunnable(icon, hideAction))
                    .start()
            }
        }
    }

    class AppBarCollapseCollector(val activity: GoodsDetailActivity) :
        EffectHandler<GoodsDetailViewModel.TabScrollEvent> {
        override suspend fun handle(effect: Effect2) {
            // Collapses the app bar when a tab scroll effect arrives.
            activity.controller?.let { it.binding.appBar.setExpanded(false) }
        }
    }

    class SelectionResetCollector(val activity: GoodsDetailActivity) :
        EffectHandler<GoodsDetailViewModel.RefreshEvent> {
        override suspend fun handle(effect: Effect2) {
            // A refresh effect moves the screen back to the INFO tab.
            activity.controller?.selectTab(GoodsDetailTab.INFO)
        }
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)

        // Reloads the goods detail after the base class has handled the new user, so the screen
        // reflects that user's data.
        viewModel.loadGoodsDetail()
    }

    // endregion
}
