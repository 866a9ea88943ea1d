/*
 * Shows the home coupon overlay on every tab whose type is not MY: two coupon badges and a
 * default-benefit button, aligned to the bottom end. Tab and coupon state come from the home view
 * model, and the benefit flag and raise offset come from the fragment. The overlay is lifted by
 * the fragment's progress offset, and one transition on the benefit flag drives both badges.
 */
package app.home.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.entity.config.HomeTabType
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

@Composable
fun CouponProgressContent(fragment: HomeFragment) {
    val viewModel = fragment.homeViewModel
    val selectedTabIndex = viewModel.selectedTabIndex.collectAsStateWithLifecycle()
    val tabs = viewModel.tabs.collectAsStateWithLifecycle()
    // An index with no tab yields null, which also counts as a coupon tab, so the overlay still
    // shows while the tab list is empty.
    val isCouponProgressTab by remember {
        derivedStateOf { tabs.value.getOrNull(selectedTabIndex.value)?.type != HomeTabType.MY }
    }
    val shouldShowDefaultBenefit by fragment.benefitViewModel.shouldShowDefaultBenefit.collectAsStateWithLifecycle()
    // Created before the tab check so both badges share one transition.
    val transition = updateTransition(shouldShowDefaultBenefit, label = "transition")

    if (isCouponProgressTab) {
        val progressRaiseOffset by fragment.todayCouponProgressSignals.progressRaiseOffset.collectAsStateWithLifecycle()
        // Stays 0 until the first measure, so the first frame is never raised.
        val containerHeight = remember { mutableFloatStateOf(0f) }
        // Lift the content by the part of its height above the reported offset, never below zero
        val raise = progressRaiseOffset?.let { (containerHeight.floatValue - it).coerceAtLeast(0f) } ?: 0f
        // Eases back to 0 over 300 ms once the offset is cleared, but snaps while an offset is
        // reported so the box tracks it directly.
        val animatedRaise by animateFloatAsState(
            targetValue = raise,
            animationSpec = if (progressRaiseOffset == null) tween(durationMillis = 300) else snap(),
            label = "couponProgressRaise",
        )

        // animatedRaise is read inside the offset lambda, so each animation frame only moves the
        // box instead of recomposing its content.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onSizeChanged { containerHeight.floatValue = it.height.toFloat() }
                    .offset { IntOffset(x = 0, y = -animatedRaise.roundToInt()) }
                    .padding(end = 16.dp),
            contentAlignment = Alignment.BottomEnd,
        ) {
            val couponProgress by viewModel.todayCoupon.progress.collectAsStateWithLifecycle()
            // derivedStateOf lets readers recompose only when this coupon changes, not on every
            // progress update.
            val completedCoupon by remember { derivedStateOf { couponProgress.completedCoupon } }
            val nextCoupon by remember { derivedStateOf { couponProgress.nextCoupon } }

            // Copied to a local because a delegated property cannot be smart-cast after the null
            // check.
            val upcoming = nextCoupon
            if (upcoming != null) {
                CouponSlideIn(transition = transition, offsetY = (-112).dp) {
                    CouponProgressBadge(upcoming)
                }
            }
            FadeVisibility(visible = shouldShowDefaultBenefit) {
                DefaultBenefitButton(fragment)
            }
            val completed = completedCoupon
            if (completed != null) {
                // Unlike the upcoming badge at -112 dp, this one uses -52 dp, runs reversed and
                // starts 150 ms later on the same transition.
                CouponSlideIn(transition = transition, offsetY = (-52).dp, reverse = true, delayMillis = 150) {
                    CouponProgressBadge(completed)
                }
            }
        }
    }
}
