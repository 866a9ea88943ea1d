package app.fieldimpl

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import h3.r2_2
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import app.util.lambda.p_2

class ComposedModifierFactory(
    @JvmField val factory: Animatable<Color, AnimationVector4D>,
    @JvmField val interactionSource: r2_2,
) : Function3<Modifier, Composer, Int, Modifier> {

    /**
     * The changed flags are never read; the result depends only on modifier, factory and
     * interactionSource.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-778167190)
        val result = p_2.a(modifier, 1, factory.d().a, interactionSource)
        composer.endReplaceGroup()
        return result
    }

}
