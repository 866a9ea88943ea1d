/*
 * Hosts the goods ranking screen inside a parent fragment. It uses two view models: a
 * fragment-scoped GarneRixGoodsViewModel whose ErrorState effects go to GoodsRankingEventHandler,
 * and a ScreenModel shared with the parent. renderContent provides balloon signals and draws
 * RankingGoodsRoute. Screen tracking starts in onViewCreated, and a view log is queued once
 * effects are bound.
 */
package app.goods.ranking

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsScreen
import app.cart.upsell.RankingGoodsRoute
import app.deeplink5.DeeplinkTrack
import app.home.ui.HomeFragment
import app.main.BaseState
import app.main.GarneRixGoodsViewModel
import app.screen.ScreenModel
import app.ui2.EventHub
import app.ui2.LocalBalloonState
import io.sentry.compose.SentryModifier.sentryTag

class GoodsRankingFragment : InjectableFragment() {
    override fun getDeepLinkConfig(): DeeplinkTrack = DeeplinkTrack.MAIN_RANKING_GOODS

    /**
     * Registering here means an ErrorState from this view model triggers a refresh of the shared
     * ScreenModel.
     */
    private val rankingViewModel = bindViewModel(viewModels<GarneRixGoodsViewModel>()) { registry ->
        registry.register(BaseState.ErrorState::class.java, GoodsRankingEventHandler(this))
    }

    /**
     * ownerProducer scopes the ScreenModel to the parent fragment, so both fragments get the same
     * instance; first access needs a parent.
     */
    val goodsViewModel = viewModels<ScreenModel>(ownerProducer = { requireParentFragment() })

    override fun onEffectsBound() {
        // Binding before CREATED queues no view log.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            getRankingViewModel().screenContext.tracker.logViewOnNextResume()
        }
    }

    @Composable
    override fun renderContent() {
        // Computed once per composition; a parent that is not a HomeFragment gets a fresh EventHub
        // instead of its page-selected signals.
        val balloonState = remember {
            (requireParentFragment() as? HomeFragment)?.pageSelectedSignals ?: EventHub()
        }
        CompositionLocalProvider(LocalBalloonState provides balloonState) {
            val rankingState = getRankingViewModel()
            val goodsState = goodsViewModel.value
            val resetTarget = getRankingViewModel()
            // Here reset is used, unlike requestResetWithFilter in GoodsRankingContent.
            val resetStable = remember(resetTarget) { resetTarget::reset }
            RankingGoodsRoute(
                settingVm = rankingState,
                interactable = goodsState,
                getResetEffect = resetStable,
                modifier = Modifier.sentryTag("Content").then(Modifier.nestedScroll(rememberNestedScrollInteropConnection(), null).fillMaxSize()),
                null,
                null,
            )
        }
    }

    fun getRankingViewModel(): GarneRixGoodsViewModel = rankingViewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is true when the view is recreated from saved state; a recreated view logs no second view.
        getRankingViewModel().screenContext.tracker.trackScreen(viewLifecycleOwner, AnalyticsScreen.GOODS_RANKING.name, savedInstanceState != null)
    }
}
