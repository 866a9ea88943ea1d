/*
 * Builds the AnimatedContent transform: new content slides up from one full height below while
 * fading in, and old content slides up out by its full height while fading out, all over 300 ms
 * with CouponProgressEasing.
 */
package app.coupon.progress

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

internal class CouponProgressTransition : (AnimatedContentTransitionScope<*>) -> ContentTransform {

    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        val easing = CouponProgressEasing
        val slideSpec = tween<IntOffset>(durationMillis = 300, easing = easing)
        val fadeSpec = tween<Float>(durationMillis = 300, easing = easing)
        val transform = (slideInVertically(slideSpec) { fullHeight -> fullHeight } + fadeIn(fadeSpec)) togetherWith
            (slideOutVertically(slideSpec) { fullHeight -> -fullHeight } + fadeOut(fadeSpec))
        return with(scope) {
            // Clipping keeps the sliding content inside the box while its size change runs over
            // the same 300 ms.
            transform using SizeTransform(clip = true) { _, _ ->
                tween(durationMillis = 300, easing = CouponProgressEasing)
            }
        }
    }
}
