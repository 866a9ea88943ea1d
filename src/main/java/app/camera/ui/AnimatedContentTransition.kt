package app.camera.ui

import app.coupon.list.BackStackNavigator

/** 진행 방향(controller.isForward())에 따라 enter/exit 슬라이드 방향을 반대로 고르는 전환. */
class AnimatedContentTransition(val controller: BackStackNavigator) : (o1.r_2) -> Any {
    /**
     * AffiliateListLambdaTwo is the forward enter offset and the backward exit offset, so the two
     * directions mirror each other.
     */
    override fun invoke(scope: o1.r_2) = if (controller.isForward()) {
        androidx.compose.animation.b_2.d(
            androidx.compose.animation.e_2.k(AffiliateListLambdaTwo())
                .b(androidx.compose.animation.e_2.d(null, 3)),
            androidx.compose.animation.e_2.m(AffiliateListLambdaThree())
                .b(androidx.compose.animation.e_2.e(null, 3))
        )
    } else {
        // Same fade pairing as the forward branch; only the slide offsets are swapped.
        androidx.compose.animation.b_2.d(
            androidx.compose.animation.e_2.k(BackwardEnterOffsetLambda())
                .b(androidx.compose.animation.e_2.d(null, 3)),
            androidx.compose.animation.e_2.m(AffiliateListLambdaTwo())
                .b(androidx.compose.animation.e_2.e(null, 3))
        )
    }
}
