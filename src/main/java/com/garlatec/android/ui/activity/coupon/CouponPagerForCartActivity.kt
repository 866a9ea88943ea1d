/*
 * Hosts the cart coupon screen in Compose, obtaining three view models through EffectBinder.bind
 * with this activity and passing them to CouponScreen. On entering composition it reports a screen
 * view. It then collects the pager view model's uiState and renders the screen inside
 * PerformanceTracker. Coupon clicks and tab changes go back to the pager view model.
 */
package com.garlatec.android.ui.activity.coupon

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.performance.impl.ui.PerformanceTracker
import com.meltatec.arch.presentation.effect.EffectBinder
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.ChoiceCouponForCartViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CouponPagerForCartViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.DownloadCouponForCartViewModel
import com.garlatec.android.ui.activity.ComposeBaseActivity
import com.garlatec.android.compose.screen.coupon.CouponScreen

/**
 * Coupon pager shown from the cart. The three coupon view models are bound to this activity's effects.
 */
class CouponPagerForCartActivity : ComposeBaseActivity() {

    private val pagerViewModel: CouponPagerForCartViewModel by EffectBinder.bind(this, viewModels<CouponPagerForCartViewModel>())

    private val cartViewModel: ChoiceCouponForCartViewModel by EffectBinder.bind(this, viewModels<ChoiceCouponForCartViewModel>())
    private val sideViewModel: DownloadCouponForCartViewModel by EffectBinder.bind(this, viewModels<DownloadCouponForCartViewModel>())

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Keyed on Unit, so tracking runs once when Content enters composition and not on each
        // recomposition.
        LaunchedEffect(Unit) {
            // Restored instances are reported as such
            pagerViewModel.presentationAnalytics.trackScreen(this@CouponPagerForCartActivity, AnalyticsScreen.PICK_COUPON, savedInstanceState != null)
        }

        // Collection pauses while the lifecycle is below STARTED, so state updates stop reaching
        // the screen in the background.
        val uiStateNext = pagerViewModel.uiState.collectAsStateWithLifecycle()

        PerformanceTracker(pagerViewModel.performanceTrace) {
            // Reading uiStateNext.value here makes this call recompose whenever the pager view
            // model emits a new state.
            CouponScreen(
                pages = pagerViewModel.pagerInfo.pages,
                uiState = uiStateNext.value,
                onClickCoupon = pagerViewModel::onClickCoupon,
                onChangeTab = pagerViewModel::onClickTab,
                cartCouponViewModel = cartViewModel,
                sideCouponViewModel = sideViewModel,
            )
        }
    }
}
