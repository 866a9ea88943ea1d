/*
 * Builds a horizontal push transition for AnimatedContent: new content enters from the right while
 * old content leaves to the left, each also fading over 250ms.
 */
package app.delivery.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * Implementing Function1 lets an instance be passed wherever a transitionSpec lambda is expected.
 */
class RelatedOutfitsTransition :
    Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override operator fun invoke(
        `$this$AnimatedContent`: AnimatedContentTransitionScope<*>,
    ): ContentTransform {
        // togetherWith runs enter and exit at the same time. Offsets are full widths: for
        // 400px-wide content the new content starts at x=400 and the old ends at x=-400, both
        // sliding with FastOutSlowInEasing.
        return (
            slideInHorizontally(
                animationSpec = tween(durationMillis = 250, easing = androidx.compose.animation.core.FastOutSlowInEasing),
                initialOffsetX = { it },
            ) +
                fadeIn(
                    animationSpec = tween(durationMillis = 250),
                )
        ).togetherWith(
            slideOutHorizontally(
                animationSpec = tween(250, 0, androidx.compose.animation.core.FastOutSlowInEasing),
                targetOffsetX = { -it },
            ) + fadeOut(
                animationSpec = tween(250),
            ),
        )
    }
}
