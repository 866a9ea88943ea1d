package com.garlatec.android.ui.activity.coupon

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.performance.impl.ui.PerformanceTracking
import com.meltatec.arch.presentation.effect.EffectBinding
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CartCouponViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.PagerCouponViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.SideCouponViewModel
import com.garlatec.android.compose.screen.coupon.CouponScreen

/**
 * Coupon pager shown from the cart. The three coupon view models are bound to this activity's effects.
 */
class CouponPagerForCartActivity : BaseCouponActivity() {

    /**
     * viewModels scopes each instance to this activity, so it survives configuration changes.
     */
    private val pagerViewModel: PagerCouponViewModel by EffectBinding.bind(this, viewModels<PagerCouponViewModel>())

    /**
     * These two are passed to CouponScreen as they are; this activity reads no state from them.
     */
    private val cartViewModel: CartCouponViewModel by EffectBinding.bind(this, viewModels<CartCouponViewModel>())
    private val sideViewModel: SideCouponViewModel by EffectBinding.bind(this, viewModels<SideCouponViewModel>())

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Keyed on Unit, so the screen is tracked once each time Content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            // Restored instances are reported as such
            pagerViewModel.screenTracker.trackScreen(this@CouponPagerForCartActivity, AnalyticsScreen.PICK_COUPON, savedInstanceState != null)
        }

        // Collection pauses while the activity is below STARTED, so the screen gets no state
        // updates in the background.
        val uiStateNext = pagerViewModel.uiState.collectAsStateWithLifecycle()

        PerformanceTracking(pagerViewModel.performanceTracker) {
            CouponScreen(
                pages = pagerViewModel.pagerInfo.pages,
                uiState = uiStateNext.value,
                onClickCoupon = pagerViewModel::onClickCoupon,
                onChangeTab = pagerViewModel::onChangeTab,
                cartCouponViewModel = cartViewModel,
                sideCouponViewModel = sideViewModel,
            )
        }
    }
}
