/*
 * Shows a Compose screen listing goods for a coupon. onCreate records one screen view for each
 * creation. Content collects the feed's items flow and passes it, with the view model,
 * issued-coupon state, category state and pull-refresh handler, to CouponGoodsListScreen inside a
 * performance tracker.
 */
package com.garlatec.android.ui.activity.coupon

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.performance.impl.ui.PerformanceTracker
import com.meltatec.arch.presentation.effect.EffectBinder
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CouponGoodsListComposeViewModel
import com.garlatec.android.compose.screen.coupongoods.CouponGoodsListScreen
import com.garlatec.android.ui.activity.ComposeBaseActivity

class CouponGoodsListComposeActivity : ComposeBaseActivity() {
    private val viewModel: CouponGoodsListComposeViewModel by EffectBinder.bind(this, viewModels<CouponGoodsListComposeViewModel>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last argument separates recreation from saved state from a first launch.
        viewModel.presentationAnalytics.trackScreen(this, AnalyticsScreen.COUPON_GOODS_LIST, savedInstanceState != null)
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // The items flow is collected only while the lifecycle is at least STARTED. goodsState
        // always holds the latest list.
        val goodsState by viewModel.feedLiveData().items.collectAsStateWithLifecycle()
        PerformanceTracker(viewModel.performanceTracker) {
            // The view model and the goods are passed as lambdas, so goodsState is read only where
            // the screen calls the lambda.
            CouponGoodsListScreen(
                { viewModel },
                { goodsState },
                viewModel.issuedCouponState,
                viewModel.categoryState,
                viewModel::onPullRefresh,
            )
        }
    }
}
