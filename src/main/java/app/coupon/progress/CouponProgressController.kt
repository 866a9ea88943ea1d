/*
 * Runs the coupon progress banner's animations from a script of CouponProgressAction steps, using
 * Animatables for the slide offset, bar fill, shine fade and dim, plus a title state that Compose
 * observes. playSequence walks the script and finishes each step's animations before starting the
 * next. animateSegment runs a single bar fill. updateGuide jumps straight to a guide's final look
 * with no animation. All three write the same Animatables and title state.
 */
package app.coupon.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.cart.upsell.progressFraction
import app.coupon.progress2.CouponProgressAction
import app.coupon.progress2.CouponProgressState
import com.meltatec.feature.ably.domain.dto.cart.CouponProgressGuide
import kotlin.time.TimeSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CouponProgressController(initial: CouponProgressState.Shown) {

    /**
     * Starts at 1, which ProgressPlacement turns into a full-height downward shift, only when the
     * script contains a SlideUp; otherwise the banner starts in place.
     */
    val alpha = Animatable(if (CouponProgressAction.SlideUp in initial.steps) 1f else 0f)
    /**
     * Starts at the first Fill's start value so the bar does not jump before filling, or at the
     * bar's end when the script has no Fill.
     */
    val progressFraction = Animatable(
        initial.guide.progressBar.progressFraction(
            initial.steps.filterIsInstance<CouponProgressAction.Fill>().firstOrNull()?.from
                ?: initial.guide.progressBar.end,
        )
    )
    val fadeAlpha = Animatable(0f)
    val dimAlpha = Animatable(if (initial.isProgressBarHidden) 0f else 1f)
    /**
     * Held in Compose state, so readers of state recompose whenever it is replaced.
     */
    private var stateHolder by mutableStateOf(CouponProgressTitleState(guide = initial.guide))
    val state: CouponProgressTitleState get() = stateHolder

    suspend fun animateSegment(step: CouponProgressAction.Fill) {
        val bar = state.guide.progressBar
        val from = bar.progressFraction(step.from)
        val to = bar.progressFraction(step.to)
        progressFraction.snapTo(from)
        // A decreasing segment is never animated backwards; the bar snaps straight to the lower
        // value.
        if (to < from) progressFraction.snapTo(to)
        else progressFraction.animateTo(
            to,
            tween(durationMillis = 600, easing = CouponProgressEasing),
        )
        // The shine runs only after the fill finishes, in the same coroutine.
        if (!step.shine) return
        fadeAlpha.snapTo(0f)
        fadeAlpha.animateTo(
            1f,
            tween(durationMillis = 600, easing = FastOutSlowInEasing),
        )
    }

    suspend fun playSequence(script: List<CouponProgressAction>, shownGuide: CouponProgressGuide) {
        if (CouponProgressAction.SlideUp !in script) alpha.snapTo(0f)
        fadeAlpha.snapTo(0f)
        var lastApplied = TimeSource.Monotonic.markNow()
        var index = 0
        while (index < script.size) {
            val step = script[index]
            // A Fill right after a RollNumber or ReplaceTitle runs together with it, and the index
            // step at the end of the loop then skips it.
            val next = script.getOrNull(index + 1) as? CouponProgressAction.Fill
            val fillToAnimate = if (
                step is CouponProgressAction.RollNumber || step is CouponProgressAction.ReplaceTitle
            ) next else null
            // A Hold pads the time since the last non-Hold step began up to 2000 ms, and that time
            // includes the step's animations. For example, after a 600 ms fill it waits 1400 ms,
            // and if more than 2000 ms have passed it waits nothing.
            when (step) {
                is CouponProgressAction.Hold -> delay(
                    (2000L - lastApplied.elapsedNow().inWholeMilliseconds)
                        .coerceAtLeast(0L)
                )
                else -> {
                    lastApplied = TimeSource.Monotonic.markNow()
                    // ReplaceTitle builds a fresh state with replaceCount plus one, which changes
                    // contentKey and clears rollFrom. RollNumber keeps the count and stores the
                    // old number with grouping separators, so 12000 becomes "12,000" in a
                    // comma-grouping locale.
                    when (step) {
                        is CouponProgressAction.ShowTitle -> stateHolder = state.copy(guide = step.guide, rollFrom = null)
                        is CouponProgressAction.RollNumber -> stateHolder = state.copy(
                            guide = shownGuide,
                            rollFrom = "%,d".format(step.from),
                        )
                        is CouponProgressAction.ReplaceTitle -> stateHolder = CouponProgressTitleState(
                            guide = step.guide,
                            replaceCount = state.replaceCount + 1,
                        )
                        else -> Unit
                    }
                    // coroutineScope returns only after both launched animations end, so steps
                    // never overlap.
                    coroutineScope {
                        launch {
                            when (step) {
                                is CouponProgressAction.SlideUp ->
                                    alpha.animateTo(0f, tween(durationMillis = 600, easing = CouponProgressEasing))
                                is CouponProgressAction.Fill -> animateSegment(step)
                                else -> Unit
                            }
                        }
                        fillToAnimate?.let { launch { animateSegment(it) } }
                    }
                }
            }
            index += 1 + (if (fillToAnimate != null) 1 else 0)
        }
    }

    /**
     * Snaps instead of animating and leaves replaceCount, and so contentKey, unchanged.
     */
    suspend fun updateGuide(target: CouponProgressGuide) {
        alpha.snapTo(0f)
        stateHolder = state.copy(guide = target, rollFrom = null)
        progressFraction.snapTo(
            target.progressBar.progressFraction(target.progressBar.end)
        )
    }
}
