/*
 * Builds a composed modifier. Each call adds a 1 dp border to the incoming modifier, using the
 * animatable's current color and the shape stored as interactionSource, wrapped in a replace
 * group.
 */
package app.fieldimpl

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.border
import androidx.compose.ui.unit.Dp

class ComposedModifierFactory(
    @JvmField val factory: Animatable<Color, AnimationVector4D>,
    @JvmField val interactionSource: Shape,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-778167190)
        // Reading the Animatable's value during composition means the border is rebuilt with the
        // new color whenever the animation changes it.
        val result = modifier.border(Dp(1f), factory.value, interactionSource)
        composer.endReplaceGroup()
        return result
    }

}
