/*
 * Answers each AnimatedContentScope2 with scope.using applied to two values: the first built from
 * a tween(200, 0, null, 6) spec and a DelaySpec(200), the second from AnimatedContentKt.c with 2.
 */
package app.splash

import content.AnimatedContentScope2
import motion.AnimationSpecs
import motion.DelaySpec

private class AnimatedContentTransform : AnimatedContentScope2.() -> Any {
    override fun invoke(scope: AnimatedContentScope2): Any = scope.using(
        AnimatedContentKt.d(
            EnterExitTransitionKt.d(
                AnimationSpecs.tween(200, 0, null, 6),
                2,
            ),
            EnterExitTransitionKt.e(
                DelaySpec(200),
                2,
            )
        ),
        AnimatedContentKt.c(
            2,
        )
    )
}
