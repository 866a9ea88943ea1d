/*
 * Picks the enter and exit animation pair for animated content from the navigator's direction
 * flag, with each side sliding vertically while it fades.
 */
package app.camera.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import app.coupon.list.BackStackNavigator

/**
 * AnimatedContent 전환 애니메이션 스펙 (방향에 따라 슬라이드 + 페이드)
 */
private class ContentTransitionSpec(private val sheetState: BackStackNavigator) : (AnimatedContentTransitionScope<BackStackNavigator>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<BackStackNavigator>): ContentTransform {
        // The scope argument is not used, so the direction comes only from isForward as it reads
        // when the transition is built.
        return if (sheetState.isForward) {
            // Going forward, the entering content starts at the ErrorRetryAction offset and the
            // leaving content ends at the CartTooltipViewModel offset.
            val enter = slideInVertically(initialOffsetY = ErrorRetryAction()) + fadeIn()
            val exit = slideOutVertically(targetOffsetY = CartTooltipViewModel()) + fadeOut()
            enter togetherWith exit
        } else {
            // Going back, entry uses DeliveryWaitOwner and exit reuses ErrorRetryAction, so the
            // back exit target matches the forward entry start.
            val enter = slideInVertically(initialOffsetY = DeliveryWaitOwner()) + fadeIn()
            val exit = slideOutVertically(targetOffsetY = ErrorRetryAction()) + fadeOut()
            enter togetherWith exit
        }
    }
}
