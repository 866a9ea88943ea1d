/*
 * Shows a Compose screen for choosing a coupon for an order, driven by
 * ChoiceCouponForOrderViewModel. onCreate records one screen view for each creation, and Content
 * renders the screen inside a performance trace. Content turns the coupon list flow and the
 * summary flow into state, then hands that state and three view model handlers to
 * ChoiceCouponScreen.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.performance.impl.ui.PerformanceTracker
import com.meltatec.arch.presentation.effect.EffectBinder
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.order.ChoiceCouponForOrderViewModel
import com.garlatec.android.compose.screen.coupon.ChoiceCouponScreen

class ChoiceCouponForOrderActivity : ComposeBaseActivity() {

    private val viewModel: ChoiceCouponForOrderViewModel by EffectBinder.bind(this, viewModels<ChoiceCouponForOrderViewModel>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last argument is true only when the activity is recreated from saved state, such as
        // after a configuration change.
        viewModel.presentationAnalytics.trackScreen(
            this, AnalyticsScreen.ORDER_COUPON, savedInstanceState != null
        )
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Collection runs only while the lifecycle is at least STARTED, and each new emission
        // recomposes the screen.
        val couponState by viewModel.couponListFlow.collectAsStateWithLifecycle()
        val selectionState by viewModel.couponSummaryFlow.collectAsStateWithLifecycle()

        PerformanceTracker(viewModel.performanceTrace) {
            // Arguments are positional, so their order must match ChoiceCouponScreen's parameters.
            ChoiceCouponScreen(
                ChoiceCouponForOrderComposables.header,
                couponState,
                selectionState,
                viewModel::onClickCoupon,
                viewModel::clearCoupon,
                viewModel::onApplyCoupon,
            )
        }
    }
}
