package app.splash

import androidx.compose.animation.b_2
import androidx.compose.animation.e_2
import content.AnimatedContentScope2
import motion.AnimationSpecs
import motion.DelaySpec

private class AnimatedContentTransform : AnimatedContentScope2.() -> Any {
    /**
     * The tween and DelaySpec both use 200; changing only one shifts their timing relative to each
     * other.
     */
    override fun invoke(scope: AnimatedContentScope2): Any = scope.using(
        b_2.d(
            e_2.d(
                AnimationSpecs.tween(200, 0, null, 6),
                2,
            ),
            e_2.e(
                DelaySpec(200),
                2,
            )
        ),
        b_2.c(
            2,
        )
    )
}
