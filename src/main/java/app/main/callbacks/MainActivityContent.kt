package app.main.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coupon.progress.CouponProgressBanner
import app.coupon.progress2.CouponProgressState
import com.garlatec.android.ui.activity.main.MainActivity

/**
 * MainActivity's content over the tabs: the today coupon progress banner, while the progress view
 * model has one to show. Its settled top (window y) is published to the home tab, which raises its
 * coupon badges above it.
 */
@Composable
fun MainActivityContent(activity: MainActivity) {
    val viewModel = activity.couponProgressViewModel
    val state by viewModel.progressFlow.collectAsStateWithLifecycle()
    val shown = state as? CouponProgressState.Shown ?: return
    CouponProgressBanner(
        state = shown,
        onStepsConsumed = viewModel::onStepsConsumed,
        onSettledTopInWindow = { top -> activity.todayCouponProgressSignals.mutableProgressRaiseOffset.value = top },
        // Only the settled top moves the home badges; the top while the banner animates is not used.
        onTopInWindow = {},
    )
}
