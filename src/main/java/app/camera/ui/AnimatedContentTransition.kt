/*
 * Builds the content transform for switching animated content. The navigator's direction chooses
 * which offset lambdas are used. Each branch pairs an offset-based enter combined with fadeIn with
 * an offset-based exit combined with fadeOut.
 */
package app.camera.ui

import app.coupon.list.BackStackNavigator

/** 진행 방향(controller.isForward())에 따라 enter/exit 슬라이드 방향을 반대로 고르는 전환. */
class AnimatedContentTransition(val controller: BackStackNavigator) : (androidx.compose.animation.AnimatedContentTransitionScope) -> Any {
    /**
     * isForward() is read on every invocation, so the transform follows the navigator's current
     * direction.
     */
    override fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope) = if (controller.isForward()) {
        androidx.compose.animation.AnimatedContentKt.d(
            androidx.compose.animation.EnterExitTransitionKt.k(AffiliateListLambdaTwo())
                .b(androidx.compose.animation.fadeIn(null)),
            androidx.compose.animation.EnterExitTransitionKt.m(AffiliateListLambdaThree())
                .b(androidx.compose.animation.fadeOut(null))
        )
    } else {
        // The backward branch mirrors the forward one. AffiliateListLambdaTwo, the enter offset
        // going forward, becomes the exit offset here, and BackwardEnterOffsetLambda supplies the
        // enter offset.
        androidx.compose.animation.AnimatedContentKt.d(
            androidx.compose.animation.EnterExitTransitionKt.k(BackwardEnterOffsetLambda())
                .b(androidx.compose.animation.fadeIn(null)),
            androidx.compose.animation.EnterExitTransitionKt.m(AffiliateListLambdaTwo())
                .b(androidx.compose.animation.fadeOut(null))
        )
    }
}
